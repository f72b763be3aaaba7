/*
 * Mutable holder for two String fields, each read and written through a plain getter and setter
 * that do no checking; both stay null until set.
 */
package com.normevel.data.model;

public class JenisKomplain {

    private String jenis_komplain_id;
    private String jenis_komplain_nama;

    public String getJenis_komplain_id() {
        return jenis_komplain_id;
    }

    public void setJenis_komplain_id(String jenis_komplain_id) {
        this.jenis_komplain_id = jenis_komplain_id;
    }

    public String getJenis_komplain_nama() {
        return jenis_komplain_nama;
    }

    public void setJenis_komplain_nama(String jenis_komplain_nama) {
        this.jenis_komplain_nama = jenis_komplain_nama;
    }
}
