/*
 * One class serves two kinds of entry, and each constructor fills only its own group of fields.
 * Anything a constructor does not set keeps Java's default: 0 for ints and null for strings. That
 * makes getType, the counts and getDescription depend on which constructor built the entry.
 */
package com.galvetro.bean;

/**
 * A local crop summary (type 1, with counts) or disease entry (type 2, with picture and
 * description).
 */
public class DiseaseBean {

    private String id;
    private String name;
    private String imageUrl;
    private int imageRes;
    private String description;
    private int type;
    private int disease;
    private int insect_pest;
    private int grass_damage;

    /**
     * Summary form: no image or description, so imageRes is 0 and description is null.
     */
    public DiseaseBean(String id, String name, int type,
            int disease, int insect_pest, int grass_damage) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.disease = disease;
        this.insect_pest = insect_pest;
        this.grass_damage = grass_damage;
    }

    /**
     * Disease form without a type: type stays 0, neither 1 nor 2, and all three counts are 0.
     */
    public DiseaseBean(String id, String name, String imageUrl, int imageRes, String description) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
        this.description = description;
    }

    /**
     * Disease form with an explicit type; the three counts stay 0.
     */
    public DiseaseBean(String id, String name, String imageUrl,
            int imageRes, String description, int type) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
        this.description = description;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 0 for entries built by the summary constructor.
     */
    public int getImageRes() {
        return imageRes;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 0 for entries built by the five-argument constructor.
     */
    public int getType() {
        return type;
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
