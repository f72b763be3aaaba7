package com.normevel.data.model;

import java.util.ArrayList;

/**
 * A category of survey questions; status and index are kept on the device while the survey is filled.
 */
public class KategoriPertanyaan {

    private String kategori_nama;
    private ArrayList<Pertanyaan> pertanyaan;
    private String status;
    private int index;

    public String getKategori_nama() {
        return kategori_nama;
    }

    public void setKategori_nama(String kategori_nama) {
        this.kategori_nama = kategori_nama;
    }

    public ArrayList<Pertanyaan> getPertanyaan() {
        return pertanyaan;
    }

    public void setPertanyaan(ArrayList<Pertanyaan> pertanyaan) {
        this.pertanyaan = pertanyaan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
