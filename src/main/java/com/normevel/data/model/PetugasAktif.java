/*
 * Mutable holder of nine String fields and one list of Petugas objects, each reached through a
 * pass-through getter and setter. The list nests Petugas records inside this object, so one
 * instance carries a set of them alongside its own values. No constructor is declared, so every
 * field, the list included, starts null.
 */
package com.normevel.data.model;

import java.util.ArrayList;

public class PetugasAktif {

    /**
     * None of the nine String values is parsed, bounded or checked against the others here, so any
     * sums or ratios built from them must parse first and handle null.
     */
    private String progress_project;
    private String petugas_aktif;
    /**
     * Here the accessor is getPeriode, whereas in Petugas a field of the same name is reached
     * through getPeriodeTL.
     */
    private String periode;
    private String jumlah_room_project;
    private String jumlah_aktivitas_project;
    private String jumlah_aktual_aktivitas_tunda;
    private String jumlah_aktual_aktivitas_selesai;
    private String jumlah_approval_lv2;
    private String progress_approval_lv2;

    /**
     * Nested Petugas records; null until setBawahan runs, and may be empty.
     */
    private ArrayList<Petugas> bawahan;

    public String getProgress_project() {
        return progress_project;
    }

    public void setProgress_project(String progress_project) {
        this.progress_project = progress_project;
    }

    public String getPetugas_aktif() {
        return petugas_aktif;
    }

    public void setPetugas_aktif(String petugas_aktif) {
        this.petugas_aktif = petugas_aktif;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public String getJumlah_room_project() {
        return jumlah_room_project;
    }

    public void setJumlah_room_project(String jumlah_room_project) {
        this.jumlah_room_project = jumlah_room_project;
    }

    public String getJumlah_aktivitas_project() {
        return jumlah_aktivitas_project;
    }

    public void setJumlah_aktivitas_project(String jumlah_aktivitas_project) {
        this.jumlah_aktivitas_project = jumlah_aktivitas_project;
    }

    public String getJumlah_aktual_aktivitas_tunda() {
        return jumlah_aktual_aktivitas_tunda;
    }

    public void setJumlah_aktual_aktivitas_tunda(String jumlah_aktual_aktivitas_tunda) {
        this.jumlah_aktual_aktivitas_tunda = jumlah_aktual_aktivitas_tunda;
    }

    public String getJumlah_aktual_aktivitas_selesai() {
        return jumlah_aktual_aktivitas_selesai;
    }

    public void setJumlah_aktual_aktivitas_selesai(String jumlah_aktual_aktivitas_selesai) {
        this.jumlah_aktual_aktivitas_selesai = jumlah_aktual_aktivitas_selesai;
    }

    public String getJumlah_approval_lv2() {
        return jumlah_approval_lv2;
    }

    public void setJumlah_approval_lv2(String jumlah_approval_lv2) {
        this.jumlah_approval_lv2 = jumlah_approval_lv2;
    }

    public String getProgress_approval_lv2() {
        return progress_approval_lv2;
    }

    public void setProgress_approval_lv2(String progress_approval_lv2) {
        this.progress_approval_lv2 = progress_approval_lv2;
    }

    /**
     * Returns the list held by this object, not a copy, so adding or removing through it changes
     * this instance.
     */
    public ArrayList<Petugas> getBawahan() {
        return bawahan;
    }

    /**
     * Stores the given list by reference, so the caller and this object share it afterwards.
     */
    public void setBawahan(ArrayList<Petugas> bawahan) {
        this.bawahan = bawahan;
    }
}
