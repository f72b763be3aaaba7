/*
 * Mutable holder of seven String fields with pass-through getters and setters. Nothing is computed
 * here: each value is whatever its setter last received.
 */
package com.normevel.data.model;

public class Prosentase {

    /**
     * periode_awal and periode_akhir are raw Strings, and no ordering between them is checked.
     */
    private String periode_awal;
    private String periode_akhir;
    private String klien_id;
    private String klien_nama;
    private String jml_aktivitas;
    private String jml_aktual;
    /**
     * Not derived from jml_aktivitas or jml_aktual; changing those leaves this value as it was.
     */
    private String prosentase;

    public String getKlien_nama() {
        return klien_nama;
    }

    public void setKlien_nama(String klien_nama) {
        this.klien_nama = klien_nama;
    }

    public String getKlien_id() {
        return klien_id;
    }

    public void setKlien_id(String klien_id) {
        this.klien_id = klien_id;
    }

    public String getPeriode_awal() {
        return periode_awal;
    }

    public void setPeriode_awal(String periode_awal) {
        this.periode_awal = periode_awal;
    }

    public String getPeriode_akhir() {
        return periode_akhir;
    }

    public void setPeriode_akhir(String periode_akhir) {
        this.periode_akhir = periode_akhir;
    }

    public String getJml_aktivitas() {
        return jml_aktivitas;
    }

    public void setJml_aktivitas(String jml_aktivitas) {
        this.jml_aktivitas = jml_aktivitas;
    }

    public String getJml_aktual() {
        return jml_aktual;
    }

    public void setJml_aktual(String jml_aktual) {
        this.jml_aktual = jml_aktual;
    }

    public String getProsentase() {
        return prosentase;
    }

    public void setProsentase(String prosentase) {
        this.prosentase = prosentase;
    }
}
