/*
 * Names fixed int codes, most in request and result pairs, so other code can pass and compare them
 * by name; the class has no state or methods.
 */
package com.galvetro.constants;

public class IntentValue {
    /**
     * The lock, care, collect and expert pairs use consecutive values, with each result one above
     * its request, such as 21 and 22.
     */
    public static final int LOCK_REQUEST = 21;
    public static final int LOCK_RESULT = 22;
    public static final int CARE_REQUEST = 23;
    public static final int CARE_RESULT = 24;
    public static final int COLLECT_REQUEST = 19;
    public static final int COLLECT_RESULT = 20;
    public static final int EXPERT_REQUEST = 17;
    public static final int EXPERT_RESULT = 18;
    /**
     * The consultation pair breaks that pattern: its result, 32, is 16 above its request.
     */
    public static final int CONSULTATION_REQUEST = 16;
    public static final int CONSULTATION_RESULT = 32;
    public static final int TAKE_PHOTO = 1;
    public static final int TAKE_VIDEO = 2;
    public static final int LOCATION_REQUEST = 0;
    /**
     * From here on the codes step by 16, such as 48 for SAY, 64 for SAY_RESULT and 80 for
     * QUESTION.
     */
    public static final int SAY_REQUEST = 48;
    public static final int SAY_RESULT = 64;
    public static final int QUESTION_REQUEST = 80;
    public static final int QUESTION_RESULT = 96;
    public static final int TEAM_REQUEST = 144;
    public static final int TEAM_RESULT = 16;
    public static final int TAKE_ALBUM = 3;
    public static final int ANSWER_REQUEST = 112;
    public static final int ANSWER_RESULT = 128;
    public static final int VIDEO_CACHE = 4;

}
