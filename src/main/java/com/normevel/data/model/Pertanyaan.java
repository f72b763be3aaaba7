/*
 * Holder for one survey question, filled by Gson from JSON keys that match its two field names.
 */
package com.normevel.data.model;

/**
 * One survey question.
 */
public class Pertanyaan {

    private String id_pertanyaan;
    private String pertanyaan;

    public String getId_pertanyaan() {
        return id_pertanyaan;
    }

    public void setId_pertanyaan(String id_pertanyaan) {
        this.id_pertanyaan = id_pertanyaan;
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public void setPertanyaan(String pertanyaan) {
        this.pertanyaan = pertanyaan;
    }
}
