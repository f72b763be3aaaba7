/*
 * Declares the HTTP API as Retrofit methods, each returning an RxJava 1 Observable, so no request
 * is sent until something subscribes. Reads are GETs with query parameters, and writes are
 * form-encoded POSTs. Replies are parsed into Result for a single item or Results for a list.
 * Paths are resolved against the base URL of whichever Retrofit instance creates this interface.
 * Several paths are shared by two methods that differ only in the fields they send or the model
 * used to parse the reply.
 */
package com.normevel.data.source.remote;

import com.normevel.data.model.Aktivitas;
import com.normevel.data.model.Area;
import com.normevel.data.model.JenisKomplain;
import com.normevel.data.model.Komplain;
import com.normevel.data.model.LastActOperator;
import com.normevel.data.model.Petugas;
import com.normevel.data.model.PetugasAktif;
import com.normevel.data.model.Prosentase;
import com.normevel.data.model.Result;
import com.normevel.data.model.Results;
import com.normevel.data.model.SKP;
import com.normevel.data.model.User;
import com.normevel.data.model.Version;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GisService {

    @FormUrlEncoded
    @POST("apps/login")
    Observable<Result<User>> login(@Field("username") String userName,
                                   @Field("password") String password,
                                   @Field("latitude") String lat,
                                   @Field("longitude") String lng);

    @FormUrlEncoded
    @POST("apps/generate_token")
    Observable<Result<User>> generateToken(@Field("username") String userName,
                                           @Field("token") String token);

    @GET("apps/getareaClient")
    Observable<Results<Area>> getAreaClient(@Query("klien_id") String klien);

    @GET("apps/getHistoryakt")
    Observable<Results<Aktivitas>> getHistory(@Query("nik") String nik);

    @GET("apps/getdetailHistoryakt")
    Observable<Result<Aktivitas>> getDetailAktivitas(@Query("id") String id);

    /**
     * Shares its path and parameters with getDetailNotifFromAtasan. Only the reply type differs,
     * so the caller must pick the method whose model matches the notification being opened.
     */
    @GET("apps/getdetailnotif")
    Observable<Result<Aktivitas>> getDetailNotifFromBawahan(@Query("laporan_id") String id,
                                                            @Query("from") String from);

    @GET("apps/getdetailnotif")
    Observable<Result<Komplain>> getDetailNotifFromAtasan(@Query("laporan_id") String id,
                                                          @Query("from") String from);

    /**
     * Same parameter and reply type as getLastActOperator; only the path differs.
     */
    @GET("apps/get_akt_bawahanspvv2")
    Observable<Results<LastActOperator>> getLastActOperatorBySpv(@Query("nik") String nikSpv);

    @GET("apps/get_akt_bawahanv2")
    Observable<Results<LastActOperator>> getLastActOperator(@Query("nik") String nikSpv);

    @GET("apps/getnotifPengawas")
    Observable<Results<Komplain>> getNotifPengawas(@Query("nik") String nik);

    @GET("apps/getnotifKlien")
    Observable<Results<Komplain>> getNotifKlien(@Query("klien_id") String klienId);

    @GET("apps/getAktivitasv2")
    Observable<Results<Area>> getJadwal(@Query("nik") String nik);

    @GET("apps/getAktivitasJadwalv2")
    Observable<Results<Aktivitas>> getAktivitasDone(@Query("nik") String nik, @Query("area_id") String area_id);

    /**
     * Any of the four filters that is null is left out of the query string instead of being sent
     * as an empty value.
     */
    @GET("apps/get_history_akt")
    Observable<Results<Aktivitas>> getHistoryBawahan(@Query("nik") String nik,
                                                     @Query("tgl") String tgl,
                                                     @Query("status") String status,
                                                     @Query("id") String id);

    @GET("apps/gethistorytemuan")
    Observable<Results<Komplain>> getHistoryKomplain(@Query("klien_id") String klienId);

    /**
     * Sends the same request as getJadwalSpv, with the same path, query and reply type.
     */
    @GET("mobile/bawahan_lv1")
    Observable<Result<PetugasAktif>> getBawahan(@Query("nik") String nik);

    @GET("mobile/bawahan_lv2")
    Observable<Result<PetugasAktif>> getBawahanBySpv(@Query("nik") String nik);

    @GET("apps/get_operator")
    Observable<Results<Petugas>> getAllOperator();

    /**
     * Shares its path with deleteBawahan. The two differ only in whether nik is included in the
     * form body.
     */
    @FormUrlEncoded
    @POST("apps/ubah_operator")
    Observable<Result<PetugasAktif>> updateBawahan(@Field("nik") String nik,
                                                   @Field("id_bawahan") String idBawahan);


    @FormUrlEncoded
    @POST("apps/ubah_operator")
    Observable<Result<PetugasAktif>> deleteBawahan(@Field("id_bawahan") String id);

    @FormUrlEncoded
    @POST("apps/updateaktivitasspv")
    Observable<Results<Aktivitas>> setujuiAktivitas(@Field("id") String id,
                                                   @Field("status") String status,
                                                   @Field("komentar") String komentar);

    @FormUrlEncoded
    @POST("apps/aksinotifpengawas")
    Observable<Result<Komplain>> aksiNotif(@Field("laporan_id") String id,
                                                    @Field("klien") String klien,
                                                    @Field("status") String status);

    /**
     * Retrofit expands the list into one foto[] field per element, so two photos produce two
     * foto[] pairs. Null elements are skipped, and an empty list sends no foto[] field at all.
     */
    @FormUrlEncoded
    @POST("apps/updateaktivitasv2")
    Observable<Results<Aktivitas>> updateAktivitas(@Field("id") String id,
                                        @Field("keterangan") String keterangan,
                                        @Field("nik") String nik,
                                        @Field("laporan") String laporan,
                                        @Field("foto[]") ArrayList<String> foto,
                                        @Field("latitude") String latitude,
                                        @Field("longitude") String longitude );

    /**
     * Works like updateAktivitas, but adds area_id, aktivitas_id and nik_bawahan and uses a
     * different path. foto[] is expanded per element in the same way.
     */
    @FormUrlEncoded
    @POST("apps/simpanaktivitasv2")
    Observable<Results<Aktivitas>> saveCheckinAktivitas(@Field("area_id") String area_id,
                                        @Field("aktivitas_id") String aktivitas_id,
                                        @Field("keterangan") String keterangan,
                                        @Field("nik") String nik,
                                        @Field("nik_bawahan") String nik_bawahan,
                                        @Field("laporan") String laporan,
                                        @Field("foto[]") ArrayList<String> foto,
                                        @Field("latitude") String latitude,
                                        @Field("longitude") String longitude );

    /**
     * The time value goes as a plain string field, so its format is set by the caller.
     */
    @FormUrlEncoded
    @POST("apps/simpan_checkinv2")
    Observable<Result<Aktivitas>> saveTimer(@Field("nik") String nik,
                                        @Field("area_id") String area_id,
                                        @Field("waktu") String waktu);

    /**
     * Same path as simpanTglLahirKlien. This one identifies the user by nik, the other by
     * klien_id.
     */
    @FormUrlEncoded
    @POST("apps/update_tgl_lahir")
    Observable<Result<User>> simpanTglLahir(@Field("nik") String nik, @Field("tgl_lahir") String tglLahir);

    @FormUrlEncoded
    @POST("apps/update_tgl_lahir")
    Observable<Result<User>> simpanTglLahirKlien(@Field("klien_id") String klienId, @Field("tgl_lahir") String tglLahir);

    /**
     * Each photo string in the list becomes its own foto[] field, in list order.
     */
    @FormUrlEncoded
    @POST("apps/postKomplainKlien")
    Observable<Results<Komplain>> saveKomplain(@Field("klien_id") String klienId,
                                              @Field("area_id") String area_id,
                                              @Field("jenis_komplain_id") String jenis_komplain_id,
                                              @Field("keterangan") String keterangan,
                                              @Field("foto[]") ArrayList<String> foto );

    @GET("apps/getJenisKomplain")
    Observable<Results<JenisKomplain>> getJenisKomplain();

    @GET("apps/getdetailtemuan")
    Observable<Result<Komplain>> getDetailKomplain(@Query("laporan_id") String laporan_id);

    @GET("apps/getpertanyaan")
    Observable<Result<SKP>> getSurvey(@Query("klien_id") String klienId);

    /**
     * The two lists are sent as separate repeated fields that each keep their order, with nothing
     * linking the entries. Keep id_pertanyaan and nilai the same length and aligned: with two
     * questions and two scores, the first score goes with the first question.
     */
    @FormUrlEncoded
    @POST("apps/simpan_survey")
    Observable<Results<String>> simpanSurvey(@Field("klien_id") String klienId,
                                            @Field("id_riwayat_skp") String idSkp,
                                            @Field("nama") String nama,
                                            @Field("jabatan") String jabatan,
                                            @Field("catatan") String catatan,
                                            @Field("id_pertanyaan[]") ArrayList<String> id_pertanyaan,
                                            @Field("nilai[]") ArrayList<String> nilai );

    /**
     * Same path as logoutKlien; aksi travels alongside either nik or klien_id.
     */
    @FormUrlEncoded
    @POST("apps/simpan_log")
    Observable<Result<User>> logout(@Field("nik") String nik, @Field("aksi") String aksi);

    @FormUrlEncoded
    @POST("apps/simpan_log")
    Observable<Result<User>> logoutKlien(@Field("klien_id") String klien_id, @Field("aksi") String aksi);

    @GET("mobile/dashboard_klien")
    Observable<Result<PetugasAktif>> getOperatorClient(@Query("klien_id") String klien_id);

    @GET("mobile/prosentase")
    Observable<Results<Prosentase>> getPresentaseProject(@Query("klien_id") String klien_id);

    /**
     * Both nik and klien_id are declared, and a null one is omitted. The whole photo string is
     * sent URL-encoded in the form body, so large values make large requests.
     */
    @FormUrlEncoded
    @POST("apps/uploadProfile")
    Observable<Result<String>> updateFoto(@Field("nik") String nik,
                                          @Field("klien_id") String id,
                                          @Field("foto") String foto);

    /**
     * Takes no parameters; the reply is a single Version.
     */
    @GET("apps/cek_version")
    Observable<Result<Version>> getVersion();

    /**
     * Same path as updatePasswordKlien, keyed by nik instead of klien_id.
     */
    @FormUrlEncoded
    @POST("apps/update_pass")
    Observable<Result<User>> updatePassword(@Field("nik") String nik,
                                            @Field("pass_lama") String passLama,
                                            @Field("pass_baru") String passBaru);

    @FormUrlEncoded
    @POST("apps/update_pass")
    Observable<Result<User>> updatePasswordKlien(@Field("klien_id") String klienId,
                                            @Field("pass_lama") String passLama,
                                            @Field("pass_baru") String passBaru);

    @GET("mobile/bawahan_lv1")
    Observable<Result<PetugasAktif>> getJadwalSpv(@Query("nik") String nik);

    /**
     * Returns a list of SKP, while getSurvey returns a single one.
     */
    @GET("apps/get_history_survey")
    Observable<Results<SKP>> getHistorySurvey(@Query("klien_id") String klienId);
}
