/*
 * A crop entry built in code through one constructor that sets every field. Its name, image
 * resource and three damage counts can be read back; imageUrl is stored but has no getter.
 */
package com.galvetro.bean;

/** A local crop entry with its disease, insect pest and weed damage counts. */
public class CropGroupBean {

    private String id;
    private String name;
    private String imageUrl;
    private int imageRes;
    /**
     * Disease count; it sits with the insect pest and weed counts as plain ints, 0 when the caller
     * passes 0.
     */
    private int disease;
    private int insect_pest;
    private int grass_damage;

    /**
     * Arguments run in field order: id, name, imageUrl, imageRes, then disease, insect pest and
     * weed counts.
     */
    public CropGroupBean(String id, String name, String imageUrl,
            int imageRes, int disease, int insect_pest, int grass_damage) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
        this.disease = disease;
        this.insect_pest = insect_pest;
        this.grass_damage = grass_damage;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getDisease() {
        return disease;
    }

    public int getInsect_pest() {
        return insect_pest;
    }

    public int getGrass_damage() {
        return grass_damage;
    }
}
