/*
 * Holds one banner-list response: a success flag, a code and a DataBean whose dataList holds
 * DataListBean entries. Each entry has its own text fields plus five nested bean fields of types
 * VideoDataBean, SupplyDataBean, AliveDataBean, ExpertDataBean and NewsDataBean. No code here ties
 * those nested beans to PTYPE or to each other, so any mix of them may be set, and unset ones stay
 * null. Getters return the stored references with no copy or check and setters replace them, so
 * readers go getData(), getDataList(), then the entry and its nested bean, checking for null at
 * each step.
 */
package com.galvetro.bean;

import java.util.List;

public class BannerBean {

    /**
     * Defaults to false, so an object that was never filled reads as unsuccessful.
     */
    private boolean success;
    /**
     * Plain text with no check against any set of values; null until set.
     */
    private String code;
    /**
     * Null until set, so getData().getDataList() needs a null check on getData() first.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps nothing but the list of entries, so an empty response and a response with no data
     * differ only by whether data or dataList is null.
     */
    public static class DataBean {
        /**
         * Stays null, not empty, when never set; iterate only after a null check.
         */
        private List<DataListBean> dataList;

        /**
         * Returns the held list itself, so sorting or filtering it in place reorders the entries
         * inside this bean as well.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One banner entry. Its fields are declared among the accessors rather than all at the top
         * (URLID, supplyData, aliveData, expertData and newsData appear further down), and Java
         * field position has no effect on access, so the full set of fields has to be collected
         * from the whole class.
         */
        public static class DataListBean {

            /**
             * URL and IMGURL are kept as raw strings; nothing here checks that they parse as links
             * or that they are non-empty.
             */
            private String URL;
            private String ID;
            private String IMGURL;
            private String TITLE;
            private String PTYPE;
            /**
             * Null unless set; the same holds for the other four nested beans of this entry.
             */
            private VideoDataBean videoData;
            /**
             * Returns the nested bean itself, so changes made through it are seen by every holder
             * of this entry.
             */
            public VideoDataBean getVideoData() {
                return videoData;
            }

            public void setVideoData(VideoDataBean videoData) {
                this.videoData = videoData;
            }
            /**
             * Held alongside URL as a separate value; neither is derived from the other, so
             * setting one leaves the other unchanged.
             */
            private String URLID;
            public String getURLID() {
                return URLID;
            }

            public void setURLID(String URLID) {
                this.URLID = URLID;
            }
            /**
             * Returns the raw text; no code in this class reads it to decide which nested bean is
             * filled.
             */
            public String getPTYPE() {
                return PTYPE;
            }

            public void setPTYPE(String PTYPE) {
                this.PTYPE = PTYPE;
            }
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
            public String getIMGURL() {
                return IMGURL;
            }

            public void setIMGURL(String IMGURL) {
                this.IMGURL = IMGURL;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            /**
             * Nested beans of different types can coexist in one entry; setting supplyData does
             * not clear videoData or any other.
             */
            private SupplyDataBean supplyData;

            private AliveDataBean aliveData;
            public SupplyDataBean getSupplyData() {
                return supplyData;
            }

            public void setSupplyData(SupplyDataBean supplyData) {
                this.supplyData = supplyData;
            }

            public AliveDataBean getAliveData() {
                return aliveData;
            }

            public void setAliveData(AliveDataBean aliveData) {
                this.aliveData = aliveData;
            }

            /**
             * Reads expertData, which is declared a few lines below; Java resolves fields by class
             * membership, not by position, so this compiles and works.
             */
            public ExpertDataBean getExpertData() {
                return expertData;
            }

            public void setExpertData(ExpertDataBean expertData) {
                this.expertData = expertData;
            }

            private ExpertDataBean expertData;
            /**
             * Reads newsData, declared just below; as with expertData, the later declaration is
             * legal.
             */
            public NewsDataBean getNewsData() {
                return newsData;
            }

            public void setNewsData(NewsDataBean newsData) {
                this.newsData = newsData;
            }

            private NewsDataBean newsData;

            /**
             * A supply record of mostly text fields with one int, CITYID, stored next to the text
             * CITY; the two are not checked against each other.
             */
            public static class SupplyDataBean {

                private String PRODUCTNAME;
                private String BELONGTOTYPEID;
                private String PROSTAN;
                private String STYPE;
                /**
                 * An int, so it defaults to 0 when never set and a stored 0 cannot be told apart
                 * from an absent value.
                 */
                private int CITYID;
                /**
                 * Kept as text, so any comparison between two entries by this field compares
                 * characters, not times.
                 */
                private String CREATEDATE;
                /**
                 * Both BELONGTOTYPE and BELONGTOTYPEID are held as given; changing one through its
                 * setter does not update the other.
                 */
                private String BELONGTOTYPE;
                private String ID;
                private String CREATEUSER;
                private String CITY;
                private String FAMOUSPRODUCT;
                private String TITLE;

                public String getPRODUCTNAME() {
                    return PRODUCTNAME;
                }

                public void setPRODUCTNAME(String PRODUCTNAME) {
                    this.PRODUCTNAME = PRODUCTNAME;
                }

                public String getBELONGTOTYPEID() {
                    return BELONGTOTYPEID;
                }

                public void setBELONGTOTYPEID(String BELONGTOTYPEID) {
                    this.BELONGTOTYPEID = BELONGTOTYPEID;
                }

                public String getPROSTAN() {
                    return PROSTAN;
                }

                public void setPROSTAN(String PROSTAN) {
                    this.PROSTAN = PROSTAN;
                }

                public String getSTYPE() {
                    return STYPE;
                }

                public void setSTYPE(String STYPE) {
                    this.STYPE = STYPE;
                }

                /**
                 * Returns the primitive value, so a caller never sees null here, only 0 for an
                 * unset field.
                 */
                public int getCITYID() {
                    return CITYID;
                }

                public void setCITYID(int CITYID) {
                    this.CITYID = CITYID;
                }

                public String getCREATEDATE() {
                    return CREATEDATE;
                }

                public void setCREATEDATE(String CREATEDATE) {
                    this.CREATEDATE = CREATEDATE;
                }

                public String getBELONGTOTYPE() {
                    return BELONGTOTYPE;
                }

                public void setBELONGTOTYPE(String BELONGTOTYPE) {
                    this.BELONGTOTYPE = BELONGTOTYPE;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getCREATEUSER() {
                    return CREATEUSER;
                }

                public void setCREATEUSER(String CREATEUSER) {
                    this.CREATEUSER = CREATEUSER;
                }

                public String getCITY() {
                    return CITY;
                }

                public void setCITY(String CITY) {
                    this.CITY = CITY;
                }

                public String getFAMOUSPRODUCT() {
                    return FAMOUSPRODUCT;
                }

                public void setFAMOUSPRODUCT(String FAMOUSPRODUCT) {
                    this.FAMOUSPRODUCT = FAMOUSPRODUCT;
                }

                public String getTITLE() {
                    return TITLE;
                }

                public void setTITLE(String TITLE) {
                    this.TITLE = TITLE;
                }
            }

            /**
             * A record of text fields for a live room entry. USERCOUNT and LIKECOUNT are strings
             * here while VideoDataBean stores LIKECOUNT as an int, so adding or comparing them
             * needs Integer.parseInt first: "12" becomes 12, and a null or non-numeric value
             * throws NumberFormatException.
             */
            public static class AliveDataBean {

                /**
                 * Lower-case names with underscores keep the underscore in their accessors, for
                 * example getLive_cover_url, so a tool binding by accessor name sees the same
                 * spelling as the field.
                 */
                private String live_cover_url;
                private String play_url;
                private String room_title;
                private String USERCOUNT;
                private String room_name;
                private String LIKECOUNT;
                private String user_name;
                private String HEADIMGURL;
                private String stream_name;

                /**
                 * Returns the stored text unchanged; nothing here joins it with play_url or
                 * room_name.
                 */
                public String getStream_name() {
                    return stream_name;
                }

                public void setStream_name(String stream_name) {
                    this.stream_name = stream_name;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getRoom_name() {
                    return room_name;
                }

                public void setRoom_name(String room_name) {
                    this.room_name = room_name;
                }

                public String getRoom_title() {
                    return room_title;
                }

                public void setRoom_title(String room_title) {
                    this.room_title = room_title;
                }

                public String getLive_cover_url() {
                    return live_cover_url;
                }

                public void setLive_cover_url(String live_cover_url) {
                    this.live_cover_url = live_cover_url;
                }

                /**
                 * Returns the count as text, not a number; "007" and "7" are different strings, so
                 * compare after parsing.
                 */
                public String getUSERCOUNT() {
                    return USERCOUNT;
                }

                public void setUSERCOUNT(String USERCOUNT) {
                    this.USERCOUNT = USERCOUNT;
                }

                public String getLIKECOUNT() {
                    return LIKECOUNT;
                }

                public void setLIKECOUNT(String LIKECOUNT) {
                    this.LIKECOUNT = LIKECOUNT;
                }

                public String getPlay_url() {
                    return play_url;
                }

                public void setPlay_url(String play_url) {
                    this.play_url = play_url;
                }

                /**
                 * Declared mid-class in camelCase, unlike the other fields; like them it is null
                 * until set.
                 */
                private String roomId;
                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public String getHEADIMGURL() {
                    return HEADIMGURL;
                }

                public void setHEADIMGURL(String HEADIMGURL) {
                    this.HEADIMGURL = HEADIMGURL;
                }
            }

            /**
             * A video record mixing text fields with four int fields (duration, VIEWCOUNT, ACOUNT
             * and LIKECOUNT) that default to 0 when never set.
             */
            public static class VideoDataBean {

                private String HEADIMGURL;
                /**
                 * A whole number with no unit attached in this class; a stored 95 reads back as
                 * 95, and any conversion for display is up to the reader.
                 */
                private int duration;
                private String id;
                private String media_name;
                private String user_id;
                private String user_name;
                /**
                 * An int count; summing it over many entries into an int wraps past 2147483647 to
                 * a negative number, while summing into a long does not.
                 */
                private int VIEWCOUNT;
                /**
                 * cover_url and media_url are raw strings with no format check; they are
                 * independent of the HEADIMGURL field held here.
                 */
                private String cover_url;
                private String media_url;
                private int ACOUNT;
                private int LIKECOUNT;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getHEADIMGURL() {
                    return HEADIMGURL;
                }

                public void setHEADIMGURL(String HEADIMGURL) {
                    this.HEADIMGURL = HEADIMGURL;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                /**
                 * Returns the primitive value, so an unset count reads as 0, not null.
                 */
                public int getVIEWCOUNT() {
                    return VIEWCOUNT;
                }

                public void setVIEWCOUNT(int VIEWCOUNT) {
                    this.VIEWCOUNT = VIEWCOUNT;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public void setCover_url(String cover_url) {
                    this.cover_url = cover_url;
                }

                public int getACOUNT() {
                    return ACOUNT;
                }

                public void setACOUNT(int ACOUNT) {
                    this.ACOUNT = ACOUNT;
                }

                public String getMedia_url() {
                    return media_url;
                }

                public void setMedia_url(String media_url) {
                    this.media_url = media_url;
                }

                public String getMedia_name() {
                    return media_name;
                }

                public void setMedia_name(String media_name) {
                    this.media_name = media_name;
                }

                public int getLIKECOUNT() {
                    return LIKECOUNT;
                }

                public void setLIKECOUNT(int LIKECOUNT) {
                    this.LIKECOUNT = LIKECOUNT;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }
            }

            /**
             * A flat record of forty-six fields, all strings except the int ISADVERT. Every field
             * is stored as given and returned unchanged, and no field is derived from another, so
             * related values such as PROVINCE, CITY, DISTRICT and ADDR can disagree without any
             * error.
             */
            public static class ExpertDataBean {

                private String NUMBER;
                private String ACCOUNTID;
                /**
                 * TELPHONE and PHONE are separate fields; setting one leaves the other untouched.
                 */
                private String TELPHONE;
                private String HIERARCHY;
                private String NJHDESC;
                private String TITLE;
                private String IMGURL;
                private String HEADIMGURL;
                private String INTRODUCTION;
                private String EMAIL;
                private String USABLE;
                /**
                 * Held as ordinary text with public accessors, like every other field in this
                 * class; no transformation happens here.
                 */
                private String PASSWORD;
                private String CITY;
                private String PROVINCE;
                private String DISTRICT;
                private String ADDR;
                private String RESEARCH_DIRECTION;
                private String SKIN;
                /**
                 * A date kept as text, so no parsing or range check applies and any string is
                 * accepted.
                 */
                private String BIRTHDATE;
                private String PHONE;
                private String TEAM;
                private String NAME;
                private String USER_ID;
                /**
                 * The one int in this class, so it defaults to 0 when never set while every other
                 * field defaults to null.
                 */
                private int ISADVERT;
                private String PROFESSOR_ID;
                private String INDUSTRY;
                /**
                 * Text rather than a boolean, so readers must compare strings and a null value is
                 * possible.
                 */
                private String ISONLINE;
                private String IDCARD;
                private String PTYPE;
                private String EDUCATION;
                private String USERNAME;
                private String SEX;
                private String ROLE_ID;
                /**
                 * Stored as text like BIRTHDATE, so two values compare by characters, not by time.
                 */
                private String LAST_LOGIN;
                private String STATUS;
                private String UNIT_ADDRESS;
                private String UNIT_NAME;
                private String RIGHTS;
                private String UNIT_TITLE;
                private String BZ;
                private String GRADUATE;
                private String PERFORMANCE;
                private String SPECIALTY;
                private String MISSNUM;
                private String ID_NUMBER;
                private String IP;

                /**
                 * Accessors are not in declaration order: those for the later fields GRADUATE
                 * through IP come first, followed by the rest.
                 */
                public String getGRADUATE() {
                    return GRADUATE;
                }

                public void setGRADUATE(String GRADUATE) {
                    this.GRADUATE = GRADUATE;
                }

                public String getPERFORMANCE() {
                    return PERFORMANCE;
                }

                public void setPERFORMANCE(String PERFORMANCE) {
                    this.PERFORMANCE = PERFORMANCE;
                }

                public String getSPECIALTY() {
                    return SPECIALTY;
                }

                public void setSPECIALTY(String SPECIALTY) {
                    this.SPECIALTY = SPECIALTY;
                }

                public String getMISSNUM() {
                    return MISSNUM;
                }

                public void setMISSNUM(String MISSNUM) {
                    this.MISSNUM = MISSNUM;
                }

                public String getID_NUMBER() {
                    return ID_NUMBER;
                }

                public void setID_NUMBER(String ID_NUMBER) {
                    this.ID_NUMBER = ID_NUMBER;
                }

                public String getIP() {
                    return IP;
                }

                public void setIP(String IP) {
                    this.IP = IP;
                }

                public String getBZ() {
                    return BZ;
                }

                public void setBZ(String BZ) {
                    this.BZ = BZ;
                }
                public String getEMAIL() {
                    return EMAIL;
                }

                public void setEMAIL(String EMAIL) {
                    this.EMAIL = EMAIL;
                }

                public String getROLE_ID() {
                    return ROLE_ID;
                }

                public void setROLE_ID(String ROLE_ID) {
                    this.ROLE_ID = ROLE_ID;
                }

                public String getLAST_LOGIN() {
                    return LAST_LOGIN;
                }

                public void setLAST_LOGIN(String LAST_LOGIN) {
                    this.LAST_LOGIN = LAST_LOGIN;
                }

                public String getNUMBER() {
                    return NUMBER;
                }

                public void setNUMBER(String NUMBER) {
                    this.NUMBER = NUMBER;
                }

                public String getACCOUNTID() {
                    return ACCOUNTID;
                }

                public void setACCOUNTID(String ACCOUNTID) {
                    this.ACCOUNTID = ACCOUNTID;
                }

                public String getTELPHONE() {
                    return TELPHONE;
                }

                public void setTELPHONE(String TELPHONE) {
                    this.TELPHONE = TELPHONE;
                }

                public String getHIERARCHY() {
                    return HIERARCHY;
                }

                public void setHIERARCHY(String HIERARCHY) {
                    this.HIERARCHY = HIERARCHY;
                }

                public String getNJHDESC() {
                    return NJHDESC;
                }

                public void setNJHDESC(String NJHDESC) {
                    this.NJHDESC = NJHDESC;
                }

                public String getTITLE() {
                    return TITLE;
                }

                public void setTITLE(String TITLE) {
                    this.TITLE = TITLE;
                }

                public String getIMGURL() {
                    return IMGURL;
                }

                public void setIMGURL(String IMGURL) {
                    this.IMGURL = IMGURL;
                }

                public String getHEADIMGURL() {
                    return HEADIMGURL;
                }

                public void setHEADIMGURL(String HEADIMGURL) {
                    this.HEADIMGURL = HEADIMGURL;
                }

                public String getINTRODUCTION() {
                    return INTRODUCTION;
                }

                public void setINTRODUCTION(String INTRODUCTION) {
                    this.INTRODUCTION = INTRODUCTION;
                }

                public String getUSABLE() {
                    return USABLE;
                }

                public void setUSABLE(String USABLE) {
                    this.USABLE = USABLE;
                }

                public String getPASSWORD() {
                    return PASSWORD;
                }

                public void setPASSWORD(String PASSWORD) {
                    this.PASSWORD = PASSWORD;
                }

                public String getCITY() {
                    return CITY;
                }

                public void setCITY(String CITY) {
                    this.CITY = CITY;
                }

                public String getPROVINCE() {
                    return PROVINCE;
                }

                public void setPROVINCE(String PROVINCE) {
                    this.PROVINCE = PROVINCE;
                }

                public String getDISTRICT() {
                    return DISTRICT;
                }

                public void setDISTRICT(String DISTRICT) {
                    this.DISTRICT = DISTRICT;
                }

                public String getADDR() {
                    return ADDR;
                }

                public void setADDR(String ADDR) {
                    this.ADDR = ADDR;
                }

                public String getRESEARCH_DIRECTION() {
                    return RESEARCH_DIRECTION;
                }

                public void setRESEARCH_DIRECTION(String RESEARCH_DIRECTION) {
                    this.RESEARCH_DIRECTION = RESEARCH_DIRECTION;
                }

                public String getSKIN() {
                    return SKIN;
                }

                public void setSKIN(String SKIN) {
                    this.SKIN = SKIN;
                }

                public String getBIRTHDATE() {
                    return BIRTHDATE;
                }

                public void setBIRTHDATE(String BIRTHDATE) {
                    this.BIRTHDATE = BIRTHDATE;
                }

                public String getPHONE() {
                    return PHONE;
                }

                public void setPHONE(String PHONE) {
                    this.PHONE = PHONE;
                }

                public String getTEAM() {
                    return TEAM;
                }

                public void setTEAM(String TEAM) {
                    this.TEAM = TEAM;
                }

                public String getNAME() {
                    return NAME;
                }

                public void setNAME(String NAME) {
                    this.NAME = NAME;
                }

                public String getUSER_ID() {
                    return USER_ID;
                }

                public void setUSER_ID(String USER_ID) {
                    this.USER_ID = USER_ID;
                }

                /**
                 * Returns the primitive int, so a caller sees 0 rather than null for an unset
                 * value.
                 */
                public int getISADVERT() {
                    return ISADVERT;
                }

                public void setISADVERT(int ISADVERT) {
                    this.ISADVERT = ISADVERT;
                }

                public String getPROFESSOR_ID() {
                    return PROFESSOR_ID;
                }

                public void setPROFESSOR_ID(String PROFESSOR_ID) {
                    this.PROFESSOR_ID = PROFESSOR_ID;
                }

                public String getINDUSTRY() {
                    return INDUSTRY;
                }

                public void setINDUSTRY(String INDUSTRY) {
                    this.INDUSTRY = INDUSTRY;
                }

                public String getISONLINE() {
                    return ISONLINE;
                }

                public void setISONLINE(String ISONLINE) {
                    this.ISONLINE = ISONLINE;
                }

                public String getIDCARD() {
                    return IDCARD;
                }

                public void setIDCARD(String IDCARD) {
                    this.IDCARD = IDCARD;
                }

                public String getPTYPE() {
                    return PTYPE;
                }

                public void setPTYPE(String PTYPE) {
                    this.PTYPE = PTYPE;
                }

                public String getEDUCATION() {
                    return EDUCATION;
                }

                public void setEDUCATION(String EDUCATION) {
                    this.EDUCATION = EDUCATION;
                }

                public String getUSERNAME() {
                    return USERNAME;
                }

                public void setUSERNAME(String USERNAME) {
                    this.USERNAME = USERNAME;
                }

                public String getSEX() {
                    return SEX;
                }

                public void setSEX(String SEX) {
                    this.SEX = SEX;
                }

                public String getSTATUS() {
                    return STATUS;
                }

                public void setSTATUS(String STATUS) {
                    this.STATUS = STATUS;
                }

                public String getUNIT_ADDRESS() {
                    return UNIT_ADDRESS;
                }

                public void setUNIT_ADDRESS(String UNIT_ADDRESS) {
                    this.UNIT_ADDRESS = UNIT_ADDRESS;
                }

                public String getUNIT_NAME() {
                    return UNIT_NAME;
                }

                public void setUNIT_NAME(String UNIT_NAME) {
                    this.UNIT_NAME = UNIT_NAME;
                }

                public String getRIGHTS() {
                    return RIGHTS;
                }

                public void setRIGHTS(String RIGHTS) {
                    this.RIGHTS = RIGHTS;
                }

                public String getUNIT_TITLE() {
                    return UNIT_TITLE;
                }

                public void setUNIT_TITLE(String UNIT_TITLE) {
                    this.UNIT_TITLE = UNIT_TITLE;
                }
            }


            /**
             * A news record of text fields plus the int fields STATE and PV, which read as 0 when
             * never set; the remaining fields default to null.
             */
            public static class NewsDataBean {

                private String TITLE;
                private String CID;
                /**
                 * TEXT is held as one string with no length limit applied here, so the whole body
                 * stays in memory with the entry.
                 */
                private String TEXT;
                private String IMGURL;
                private String TAG;
                private String EDITOR;
                private String AUTHOR;
                /**
                 * An int, while DELESTATE is a String; code testing both must compare one as a
                 * number and the other as text.
                 */
                private int STATE;
                /**
                 * PUBDATE and CREATEDATE are separate text fields; neither is checked to be
                 * earlier than the other, and both accept any string.
                 */
                private String PUBDATE;
                private String INFOSOURCE;
                private int PV;
                private String CREATEDATE;
                private String CREATEUSER;
                /**
                 * Text, and this class filters nothing by it or by STATE; entries are kept
                 * whatever these hold.
                 */
                private String DELESTATE;
                /**
                 * CONTENT_ID and CID are both held as given; setting one has no effect on the
                 * other.
                 */
                private String CONTENT_ID;
                public String getAUTHOR() {
                    return AUTHOR;
                }

                public void setAUTHOR(String AUTHOR) {
                    this.AUTHOR = AUTHOR;
                }

                public int getSTATE() {
                    return STATE;
                }

                public void setSTATE(int STATE) {
                    this.STATE = STATE;
                }

                public String getEDITOR() {
                    return EDITOR;
                }

                public void setEDITOR(String EDITOR) {
                    this.EDITOR = EDITOR;
                }

                public String getCONTENT_ID() {
                    return CONTENT_ID;
                }

                public void setCONTENT_ID(String CONTENT_ID) {
                    this.CONTENT_ID = CONTENT_ID;
                }

                public String getCREATEUSER() {
                    return CREATEUSER;
                }

                public void setCREATEUSER(String CREATEUSER) {
                    this.CREATEUSER = CREATEUSER;
                }

                public String getDELESTATE() {
                    return DELESTATE;
                }

                public void setDELESTATE(String DELESTATE) {
                    this.DELESTATE = DELESTATE;
                }

                public String getINFOSOURCE() {
                    return INFOSOURCE;
                }

                public void setINFOSOURCE(String INFOSOURCE) {
                    this.INFOSOURCE = INFOSOURCE;
                }

                public String getCID() {
                    return CID;
                }

                public void setCID(String CID) {
                    this.CID = CID;
                }

                public int getPV() {
                    return PV;
                }

                public void setPV(int PV) {
                    this.PV = PV;
                }

                public String getCREATEDATE() {
                    return CREATEDATE;
                }

                public void setCREATEDATE(String CREATEDATE) {
                    this.CREATEDATE = CREATEDATE;
                }

                public String getPUBDATE() {
                    return PUBDATE;
                }

                public void setPUBDATE(String PUBDATE) {
                    this.PUBDATE = PUBDATE;
                }

                /**
                 * Returns the stored body text unchanged, with no trimming or escaping.
                 */
                public String getTEXT() {
                    return TEXT;
                }

                public void setTEXT(String TEXT) {
                    this.TEXT = TEXT;
                }

                public String getIMGURL() {
                    return IMGURL;
                }

                public void setIMGURL(String IMGURL) {
                    this.IMGURL = IMGURL;
                }

                public String getTAG() {
                    return TAG;
                }

                public void setTAG(String TAG) {
                    this.TAG = TAG;
                }

                public String getTITLE() {
                    return TITLE;
                }

                public void setTITLE(String TITLE) {
                    this.TITLE = TITLE;
                }
            }
        }
    }
}
