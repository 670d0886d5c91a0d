/*
 * Declares the backend HTTP contract as a Retrofit service interface. Each method maps one call to
 * a relative path, and Retrofit generates the implementation that turns arguments into headers,
 * query strings, form fields or multipart parts. Every method returns an RxJava 1 Observable; with
 * Retrofit's call adapter, nothing is sent until it is subscribed, and each new subscription sends
 * the request again. Each method takes a secret_token header, and calls that act for a signed-in
 * user also take an Authorization header, which the caller must supply on every call because the
 * interface keeps no state. Several methods share one path and differ only in which fields they
 * send.
 */
package com.fennovel.api;

import com.fennovel.data.response.AddGalleryResponse;
import com.fennovel.data.response.BranchDetailsResponse;
import com.fennovel.data.response.BranchResponse;
import com.fennovel.data.response.ChatDetailsResponse;
import com.fennovel.data.response.ChatResponse;
import com.fennovel.data.response.ChatSendResponse;
import com.fennovel.data.response.ClassesDetailsResponse;
import com.fennovel.data.response.ClassesResponse;
import com.fennovel.data.response.CountriesResponse;
import com.fennovel.data.response.CustomerResponse;
import com.fennovel.data.response.EatResponse;
import com.fennovel.data.response.GalleryDetailsResponse;
import com.fennovel.data.response.GalleryResp;
import com.fennovel.data.response.GymReservationResponse;
import com.fennovel.data.response.GymReservationUsersResponse;
import com.fennovel.data.response.GymSlotsResponse;
import com.fennovel.data.response.LoginResponse;
import com.fennovel.data.response.MealResponse;
import com.fennovel.data.response.NewsResp;
import com.fennovel.data.response.NotificationsResponse;
import com.fennovel.data.response.NutritionGeneralResponse;
import com.fennovel.data.response.OfferDetailsResponse;
import com.fennovel.data.response.OfferResponse;
import com.fennovel.data.response.PlansResponse;
import com.fennovel.data.response.ProductResp;
import com.fennovel.data.response.ProgressResponse;
import com.fennovel.data.response.RechargeResponse;
import com.fennovel.data.response.ServicesHistoryResponse;
import com.fennovel.data.response.ServicesResponse;
import com.fennovel.data.response.SetTokenResponse;
import com.fennovel.data.response.SettingsResponse;
import com.fennovel.data.response.StatisticsResponse;
import com.fennovel.data.response.SubscriptionResponse;
import com.fennovel.data.response.TokenResponse;
import com.fennovel.data.response.UsersResponse;
import com.fennovel.data.response.WorkoutGeneralResponse;
import com.fennovel.data.response.WorkoutResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Has no body of its own: Retrofit.create builds the implementation and resolves each relative
 * path against the base URL of the Retrofit instance that created it. That instance must be
 * configured with an RxJava 1 call adapter and a converter able to produce the listed response
 * classes. Without them, creating the service or calling a method fails. A String header, query or
 * field argument passed as null is left out of the request, while int and float arguments are
 * always sent.
 */
public interface Router {
    //Auth
    @POST("logout")
    @FormUrlEncoded
    Observable<TokenResponse> logout(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("token")String token_no);

    /**
     * Posts to user/reset_password with both old_password and password. By contrast,
     * customerUserChangePassword below posts only the new password to user/update. The int
     * parameter named team_id is sent under the id field, and a null lang is dropped from the form
     * rather than sent empty.
     */
    @POST("user/reset_password")
    @FormUrlEncoded
    Observable<TokenResponse> customerChangePassword(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int team_id,@Field("old_password")String old_password,@Field("password")String password,@Field("lang")String lang);

    /**
     * Takes no Authorization header, so it can be called with only the secret and the credentials.
     * The username argument goes out under the key user_name and Password under password. gym_id
     * is an int and is always included.
     */
    @POST("login")
    @FormUrlEncoded
    Observable<LoginResponse> customerLogin(@Header("secret_token")String secret, @Field("lang")String lang, @Field("gym_id")int gym_id, @Field("user_name")String username, @Field("password")String Password);

    /**
     * Needs no Authorization header, only the gym and an email. A null email is omitted entirely,
     * so the form then carries only gym_id.
     */
    @POST("user/forget_password")
    @FormUrlEncoded
    Observable<TokenResponse> customerForgetPassword(@Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("email")String email);

    /**
     * Posts to user/update, the same path as updateProfile and the other profile writers below. It
     * sends only id, password and lang, so the request carries no old password, unlike
     * customerChangePassword.
     */
    @POST("user/update")
    @FormUrlEncoded
    Observable<TokenResponse> customerUserChangePassword(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int user_id,@Field("password")String password,@Field("lang")String lang);


    //Gym
    @GET("gyms/show")
    Observable<SettingsResponse> getSettings(@Header("secret_token")String secret, @Query("id")int gym_id, @Query("gym_id")int id, @Query("lang")String lang);

    /**
     * Looks up settings from a code string and takes no gym_id argument. It is a form POST to
     * gyms/get_id, whereas getSettings above is a GET with query keys, yet both results are parsed
     * into SettingsResponse.
     */
    @POST("gyms/get_id")
    @FormUrlEncoded
    Observable<SettingsResponse> getSettingsCode(@Header("secret_token")String secret, @Field("code")String code);

    /**
     * A GET with only the secret header, with gym_id in the query string. Compare getUserCounts,
     * which reads a StatisticsResponse for one user from user/statistics and also sends
     * Authorization.
     */
    @GET("gyms/statistics")
    Observable<StatisticsResponse> getStatistics(@Header("secret_token")String secret, @Query("gym_id")int gym_id);

    /**
     * The argument named coach_id is posted under user_id. rateGym and commentGym both post to
     * gyms/rate, but this one has no comment field. Retrofit writes the float rate through its
     * string form, so 4.5f goes out as 4.5.
     */
    @POST("gyms/rate")
    @FormUrlEncoded
    Observable<TokenResponse> rateGym(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int coach_id, @Field("rate")float rate, @Field("lang")String lang);

    /**
     * Same path and fields as rateGym plus comment, placed before rate in the parameter list. A
     * null comment is left out of the form, which makes the request match what rateGym sends.
     */
    @POST("gyms/rate")
    @FormUrlEncoded
    Observable<TokenResponse> commentGym(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int coach_id, @Field("comment")String comment, @Field("rate")float rate, @Field("lang")String lang);

    /**
     * Multipart upload to gyms/update. The caller must build gym_id and id as RequestBody objects.
     * The image parameter has no part name in its annotation, so it must be a MultipartBody.Part
     * that already carries its own form name and filename, for example one made with
     * createFormData.
     */
    @POST("gyms/update")
    @Multipart
    Observable<TokenResponse> updateGymImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Same signature and path as updateGymImage. The form name the server receives comes from the
     * MultipartBody.Part the caller builds, not from the parameter name cover, so the part's name
     * alone distinguishes the two requests.
     */
    @POST("gyms/update")
    @Multipart
    Observable<TokenResponse> updateGymCover(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part cover);

    /**
     * Form update of gyms/update that returns SettingsResponse, whereas the multipart calls to
     * that path return TokenResponse. lat and lng are strings, so the caller controls their
     * formatting; a value such as 30.0444 is sent exactly as written, with only form encoding
     * applied.
     */
    @POST("gyms/update")
    @FormUrlEncoded
    Observable<SettingsResponse> updateGymLocation(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("lat")String lat, @Field("lng")String lng, @Field("lang")String lang);

    /**
     * Sends the editable gym record in one form post, with paired en_ and ar_ fields for name,
     * about, address and story, plus capacity, social links and whats, all as strings. Any String
     * passed as null is omitted from the body, so a caller can send a subset by passing null for
     * the rest.
     */
    @POST("gyms/update")
    @FormUrlEncoded
    Observable<SettingsResponse> updateGym(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("email")String email, @Field("en_name")String en_name, @Field("ar_name")String ar_name,@Field("en_about")String en_about, @Field("ar_about")String ar_about, @Field("en_address")String en_address, @Field("ar_address")String ar_address, @Field("en_story")String en_story, @Field("ar_story")String ar_story, @Field("capacity")String capacity,@Field("facebook")String facebook,@Field("twitter")String twitter,@Field("youtube")String youtube,@Field("instagram")String instagram,@Field("whats")String whats,@Field("lang")String lang);

    /**
     * Edits one phone entry addressed by id. Together with the create and delete calls below, it
     * makes up the mobiles set: create takes a phone but no id, and delete takes an id but no
     * phone.
     */
    @POST("mobiles/update")
    @FormUrlEncoded
    Observable<TokenResponse> updateGymMobile(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("phone")String phone);

    /**
     * Removes a phone entry by id, with gym_id sent alongside as in every other mobiles call.
     */
    @POST("mobiles/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteGymMobile(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Adds a phone number for the gym. There is no id argument, in contrast to the update and
     * delete calls that address an existing entry.
     */
    @POST("mobiles/create")
    @FormUrlEncoded
    Observable<TokenResponse> addGymMobile(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("phone")String phone);

    /**
     * from and to are free strings sent as given, so the caller must format the times as the
     * server expects. time and section_id are ints. section_id is the same key that getGymSlots,
     * getGymReservations and reserveGymTime send, so one section should use one value across them.
     */
    @POST("slots/update")
    @FormUrlEncoded
    Observable<TokenResponse> updateGymSlots(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("from")String from, @Field("to")String to, @Field("time")int time, @Field("section_id")int section_id);

    /**
     * Deletes a slot by id but also posts section_id, so the caller needs both values from the
     * slot it is removing.
     */
    @POST("slots/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteGymSlots(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("section_id")int section_id);

    /**
     * Same fields as updateGymSlots without id, posted to slots/create.
     */
    @POST("slots/create")
    @FormUrlEncoded
    Observable<TokenResponse> addGymSlots(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("from")String from, @Field("to")String to, @Field("time")int time, @Field("section_id")int section_id);









    // User
    @GET("users")
    Observable<UsersResponse> getUsers(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("role_id")String role_id, @Query("page")int page, @Query("keyword")String keyword, @Query("limit")int limit);

    //Members End subscriptions
    @GET("gyms/expired_users")
    Observable<UsersResponse> getUsersExpired(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("role_id")int role_id, @Query("page")int page, @Query("keyword")String keyword, @Query("limit")int limit);

    /**
     * Same path and parameters as getUsers above. Only the role_id string the caller passes
     * separates a team listing from a user listing. page and limit are ints, so both are always
     * sent, including a page of 0. A null keyword drops the keyword key.
     */
    @GET("users")
    Observable<UsersResponse> getTeams(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("role_id")String role_id, @Query("page")int page, @Query("keyword")String keyword, @Query("limit")int limit);

    /**
     * Lists team requests with page and limit but no status key. getTeamRequestsPending below
     * calls the same path and adds a status int.
     */
    @GET("team/requests")
    Observable<UsersResponse> getTeamRequests(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("page")int page, @Query("limit")int limit);

    /**
     * Adds status to the team/requests query. Because status is an int it is always present, so
     * this variant cannot be called without a status filter.
     */
    @GET("team/requests")
    Observable<UsersResponse> getTeamRequestsPending(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("page")int page, @Query("status")int status, @Query("limit")int limit);

    /**
     * Looks a user up by numeric id. getUserProfileByMember and getTeamProfile use the same user
     * path and differ only in their query keys: the first sends member_id as a string instead of
     * id, and the second adds logged_id beside id.
     */
    @GET("user")
    Observable<CustomerResponse> getUserProfile(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("id")int id, @Query("lang")String lang);

    /**
     * The id argument goes out under user_id here, not under id as in getUserProfile, and the path
     * is user/statistics.
     */
    @GET("user/statistics")
    Observable<StatisticsResponse> getUserCounts(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")int id, @Query("lang")String lang);

    /**
     * member_id is a String; if it is null the key is dropped, leaving only gym_id and lang in the
     * query.
     */
    @GET("user")
    Observable<CustomerResponse> getUserProfileByMember(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("member_id")String member_id, @Query("lang")String lang);

    /**
     * Sends both logged_id and the profile id to the user path, in that order after gym_id.
     */
    @GET("user")
    Observable<CustomerResponse> getTeamProfile(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("logged_id")int logged_id, @Query("id")int id, @Query("lang")String lang);








    /**
     * Form version of the profile edit on user/update. The argument named en_name is sent as name.
     * gender is an int and is always included, while a null email, mobile or birth_date is left
     * out.
     */
    @POST("user/update")
    @FormUrlEncoded
    Observable<CustomerResponse> updateProfile(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("email")String email, @Field("name")String en_name, @Field("mobile")String mobile, @Field("birth_date")String birth_date,  @Field("gender")int gender, @Field("lang")String lang);

    /**
     * Multipart counterpart to updateProfile for the photo alone, on the same path. gym_id and id
     * travel as RequestBody parts, and the image part supplies its own field name. Unlike
     * editTeam, which also uses multipart on this path, it returns CustomerResponse.
     */
    @POST("user/update")
    @Multipart
    Observable<CustomerResponse> updateProfileImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Sends subscribe_date, expire_date and member_type as raw strings to user/update. Nothing
     * here converts or validates dates, so the caller must pass them in the format the server
     * parses.
     */
    @POST("user/update")
    @FormUrlEncoded
    Observable<CustomerResponse> updateSubscription(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("subscribe_date")String subscribe_date,@Field("expire_date")String expire_date, @Field("member_type")String member_type);

    /**
     * wallet is a String here, while removeMemberWallet sends wallet as an int together with
     * wallet_object. Both post to user/update and return CustomerResponse.
     */
    @POST("user/update")
    @FormUrlEncoded
    Observable<CustomerResponse> updateMemberPoints(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("wallet")String wallet);

    /**
     * Both wallet and wallet_object are ints, so both are always sent, zero included.
     */
    @POST("user/update")
    @FormUrlEncoded
    Observable<CustomerResponse> removeMemberWallet(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("wallet")int wallet,@Field("wallet_object")int wallet_object);

    /**
     * is_notification is an int flag sent with lang to user/update. The request carries no other
     * profile fields.
     */
    @POST("user/update")
    @FormUrlEncoded
    Observable<CustomerResponse> allowNotification(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("is_notification")int is_notification,@Field("lang")String lang);


    //Schedule
    @GET("schedule")
    Observable<GymReservationResponse> getGymReservations(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")int user_id,@Query("time") int time,@Query("section_id") int section_id);

    /**
     * The argument named user_id is sent under slot_id, and day is a plain string. section_id
     * comes last, and all values go in the query string of a GET.
     */
    @GET("gym/capacity")
    Observable<GymReservationUsersResponse> getGymReservationsUsers(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("slot_id")int user_id, @Query("day")String day, @Query("section_id") int section_id);

    /**
     * Reserves one slot on one date for a user within a section. cancelReserveGymTime takes
     * exactly the same arguments in the same order and differs only in path, so the values used to
     * reserve can be passed back unchanged to cancel.
     */
    @POST("slots/request")
    @FormUrlEncoded
    Observable<TokenResponse> reserveGymTime(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("slot_id")int slot_id, @Field("date")String date, @Field("lang")String lang, @Field("section_id") int section_id);

    /**
     * Mirrors reserveGymTime field for field and posts to slots/request-cancel. A null date or
     * lang is omitted, while the ints are always sent.
     */
    @POST("slots/request-cancel")
    @FormUrlEncoded
    Observable<TokenResponse> cancelReserveGymTime(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("slot_id")int slot_id, @Field("date")String date, @Field("lang")String lang, @Field("section_id") int section_id);

    /**
     * Lists slots for one section with the Authorization header. section_id is an int and is
     * always sent.
     */
    @GET("slots")
    Observable<GymSlotsResponse> getGymSlots(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("section_id")int section_id);








    //gallery
    @GET("galleries")
    Observable<GalleryResp> getGallery(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("page")int page);

    //videos
    @GET("videos")
    Observable<GalleryResp> getVideos(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("page")int page);

    //news - latest news in card
    @GET("news")
    Observable<NewsResp> getNewsSlider(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("page")int page);

    //news - all news card
    @GET("news")
    Observable<GalleryResp> getNews(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("page")int page);

    //news/show
    @GET("news/show")
    Observable<GalleryDetailsResponse> getNewsDetails(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("id")int id, @Query("lang")String lang);

    //Meals == plans
    @GET("meals")
    Observable<PlansResponse> getPlansList(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")String user_id, @Query("lang")String lang);

    /**
     * id is passed as a String and user_id as an int here, the opposite of getPlansList above,
     * which sends user_id as a String.
     */
    @GET("meals/show")
    Observable<MealResponse> getMealDetails(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")int user_id, @Query("id")String id, @Query("lang")String lang);

    /**
     * Updates one entry, identified by id, under the meal given by meal_id. count, weight and
     * calories are strings, so the caller decides their numeric formatting. It returns
     * EatResponse, as addMealEat does.
     */
    @POST("eats/update")
    @FormUrlEncoded
    Observable<EatResponse> editMealEat(@Header("Authorization") String token, @Header("secret_token") String secret, @Field("gym_id") int gym_id, @Field("user_id") String user_id, @Field("meal_id") int meal_id, @Field("id") int id, @Field("name") String name,@Field("count") String count,@Field("weight") String weight,@Field("calories") String calories,@Field("desc") String desc);

    /**
     * Edits the meal's own fields (day, name, time, desc) by id. Items inside a meal are changed
     * through editMealEat on eats/update instead.
     */
    @POST("meals/update")
    @FormUrlEncoded
    Observable<TokenResponse> editMeal(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")String user_id, @Field("day")String day, @Field("id")int id, @Field("name")String name, @Field("time")String time, @Field("desc")String desc);

    /**
     * Posts the id to meals/delete. Removing a single item is done by deleteMeal, which posts to
     * eats/delete.
     */
    @POST("meals/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deletePlan(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Removes one eats entry by id. No meal_id is sent.
     */
    @POST("eats/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteMeal(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Takes meal_id but no id, the inverse of editMealEat, which takes both. A null desc or other
     * String is dropped from the form.
     */
    @POST("eats/create")
    @FormUrlEncoded
    Observable<EatResponse> addMealEat(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")String user_id, @Field("meal_id")int meal_id, @Field("name")String name,@Field("count")String count,@Field("weight")String weight,@Field("calories")String calories,@Field("desc")String desc);

    /**
     * Creates a meal covering several days in one call. days and eats are each a single String
     * field, so any list must already be serialized into one value by the caller. Retrofit sends
     * each string unchanged apart from form encoding.
     */
    @POST("meals/create_list")
    @FormUrlEncoded
    Observable<MealResponse> addMealList(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")String user_id, @Field("days")String days, @Field("name")String name, @Field("time")String time, @Field("desc")String desc, @Field("eats")String eats);





    //Nutrition
    //general
    @GET("nutrition?is_public=1")
    Observable<NutritionGeneralResponse> getNutritionGeneral(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("name")String name, @Query("created_by")int created_by, @Query("page")int page);

    /**
     * Public detail read that sends only the secret header. id is a String, and the result is
     * parsed into MealResponse, the same type getMealDetails returns.
     */
    @GET("nutrition/show")
    Observable<MealResponse> getNutritionGeneralDetails(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("id")String id, @Query("lang")String lang);

    //private
    @GET("nutrition?is_public=0")
    Observable<NutritionGeneralResponse> getNutritionGeneralPrivate(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("name")String name, @Query("created_by")int created_by, @Query("page")int page);

    /**
     * Deletes a nutrition item by id and, unlike the reads above, requires Authorization.
     */
    @POST("nutrition/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteNutritionGeneral(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Form update of the text fields, with is_public as an int. Form-encoded requests cannot carry
     * a file part, so the image goes through editNutritionGeneralImage on the same path.
     */
    @POST("nutrition/update")
    @FormUrlEncoded
    Observable<TokenResponse> editNutritionGeneral(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("is_public")int is_public, @Field("id")int id, @Field("name")String name, @Field("time")String time, @Field("calories")String calories, @Field("desc")String desc);

    /**
     * Same path as editNutritionGeneral but multipart, carrying only gym_id, id and the image
     * part.
     */
    @POST("nutrition/update")
    @Multipart
    Observable<TokenResponse> editNutritionGeneralImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Creation is a single multipart request, so every text value, is_public included, must be
     * wrapped by the caller as a RequestBody. A null image part is skipped by Retrofit and the
     * rest of the request still goes out.
     */
    @POST("nutrition/create")
    @Multipart
    Observable<TokenResponse> addNutritionGeneral(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id,@Part("is_public")RequestBody is_public,@Part("name")RequestBody name,@Part("time")RequestBody time,@Part("calories")RequestBody calories,@Part("desc")RequestBody desc,@Part MultipartBody.Part image);





    //Workout
    //general
    @GET("workouts?is_public=0")
    Observable<WorkoutGeneralResponse> getWorkoutGeneral(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("name")String name, @Query("created_by")int created_by, @Query("page")int page);

    /**
     * The fixed is_public value sits in the path string, and Retrofit appends the annotated query
     * keys after it, giving a request of the form workouts?is_public=1&gym_id=…&lang=… . A null
     * name drops that key.
     */
    @GET("workouts?is_public=1")
    Observable<WorkoutGeneralResponse> getWorkoutGeneralPrivate(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("name")String name, @Query("created_by")int created_by, @Query("page")int page);

    /**
     * Deletes a workout by id with form fields, requiring Authorization.
     */
    @POST("workouts/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteWorkoutGeneral(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Image-only multipart update on workouts/update, carrying gym_id, id and one file part.
     */
    @POST("workouts/update")
    @Multipart
    Observable<TokenResponse> editWorkoutGeneralImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Unlike editNutritionGeneral, this text update is multipart. sets, repeat, rest and url
     * therefore go out as RequestBody parts that the caller has already converted to text, and
     * there is no file part.
     */
    @POST("workouts/update")
    @Multipart
    Observable<TokenResponse> editWorkoutGeneral(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("is_public")RequestBody is_public, @Part("id")RequestBody id, @Part("name")RequestBody name, @Part("sets")RequestBody sets,@Part("repeat")RequestBody repeat,@Part("rest")RequestBody rest,@Part("desc")RequestBody desc,@Part("url")RequestBody url);

    /**
     * Creates a workout with all text parts plus one image part in a single multipart request. A
     * null image is omitted.
     */
    @POST("workouts/create")
    @Multipart
    Observable<TokenResponse> addWorkoutGeneral(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id,@Part("is_public")RequestBody is_public,@Part("name")RequestBody name,@Part("sets")RequestBody sets,@Part("repeat")RequestBody repeat,@Part("rest")RequestBody rest,@Part("desc")RequestBody desc,@Part("url")RequestBody url,@Part MultipartBody.Part image);

    //private
    @GET("exercises")
    Observable<WorkoutResponse> getWorkout(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")String user_id, @Query("lang")String lang);

    /**
     * Deletes an exercise by id as a form post.
     */
    @POST("exercises/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteExercise(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Image-only variant on exercises/update, carrying gym_id, id and the file part.
     */
    @POST("exercises/update")
    @Multipart
    Observable<TokenResponse> editExerciseImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Carries every text field and an image part in one multipart request. editExerciseImage
     * covers the image-only case on the same path. A null image is left out, so this can also
     * serve as a text-only edit.
     */
    @POST("exercises/update")
    @Multipart
    Observable<TokenResponse> editExercise(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id,@Part("user_id")RequestBody user_id,@Part("id")RequestBody id,@Part("day")RequestBody day,@Part("name")RequestBody name,@Part("sets")RequestBody sets,@Part("repeat")RequestBody repeat,@Part("rest")RequestBody rest,@Part("desc")RequestBody desc,@Part("url")RequestBody url,@Part MultipartBody.Part image);

    /**
     * Takes two unnamed MultipartBody.Part parameters, image and file, plus a photo_url text part.
     * Retrofit uses the name set on each part, so the caller must name them distinctly. days is
     * one text part, so several days must already be joined into a single value.
     */
    @POST("exercises/create_list")
    @Multipart
    Observable<TokenResponse> addExerciseList(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id,@Part("user_id")RequestBody user_id,@Part("days")RequestBody days,@Part("name")RequestBody name,@Part("sets")RequestBody sets,@Part("repeat")RequestBody repeat,@Part("rest")RequestBody rest,@Part("desc")RequestBody desc,@Part("url")RequestBody url,@Part("photo_url")RequestBody photo_url,@Part MultipartBody.Part image,@Part MultipartBody.Part file);






    //notifications
    @GET("notifications")
    Observable<NotificationsResponse> getNotificationsList(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")int user_id, @Query("page")int page, @Query("lang")String lang);

    //progress
    @GET("inbodies")
    Observable<ProgressResponse> getProgress(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")String user_id, @Query("lang")String lang);

    /**
     * height, weight and bmi are separate text parts, and nothing here derives bmi from the other
     * two. The caller must compute and send it; for example, 70 kg at 1.75 m gives 70 / (1.75 ×
     * 1.75) = 70 / 3.0625 ≈ 22.9.
     */
    @POST("inbodies/create")
    @Multipart
    Observable<TokenResponse> addProgress(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id,@Part("user_id")RequestBody user_id,@Part("height")RequestBody height,@Part("weight")RequestBody weight,@Part("bmi")RequestBody bmi,@Part("desc")RequestBody desc,@Part MultipartBody.Part image);

    //branches
    @GET("branches")
    Observable<BranchResponse> getBranches(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang);

    /**
     * Public detail read by id that sends only the secret header.
     */
    @GET("branches/show")
    Observable<BranchDetailsResponse> getBranchDetails(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("id")int id, @Query("lang")String lang);

    //Services
    @GET("services")
    Observable<ServicesResponse> getServices(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("page")int page, @Query("lang")String lang);

    //services
    @GET("services/history")
    Observable<ServicesHistoryResponse> getServicesHistoryList(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")String user_id, @Query("page")int page, @Query("lang")String lang);

    /**
     * user_id is a String here, while the slot and class calls send it as an int. A null user_id
     * is dropped from the form.
     */
    @POST("services/subscribe")
    @FormUrlEncoded
    Observable<TokenResponse> requestService(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("user_id")String user_id);

    /**
     * Same fields as requestService; only the path, services/refund, differs.
     */
    @POST("services/refund")
    @FormUrlEncoded
    Observable<TokenResponse> refundService(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("user_id")String user_id);

    //subscriptions
    @GET("plans")
    Observable<SubscriptionResponse> getSubscriptions(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")int user_id, @Query("lang")String lang);

    /**
     * Lists classes for a user with user_id as an int in the query.
     */
    @GET("classes")
    Observable<ClassesResponse> getAllClasses(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")int user_id, @Query("lang")String lang);

    /**
     * id is a String in the query while user_id is an int.
     */
    @GET("classes/show")
    Observable<ClassesDetailsResponse> getClassesDetails(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")int user_id, @Query("id")String id, @Query("lang")String lang);

    /**
     * bookClass, ApproveBookClass and cancelClass all post to classes/book. They differ in whether
     * an id field accompanies class_id and in the action int the caller passes; this one sends no
     * id. The meaning of each action number is not defined in this interface.
     */
    @POST("classes/book")
    @FormUrlEncoded
    Observable<TokenResponse> bookClass(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("class_id")int class_id, @Field("action")int action);

    /**
     * Adds the id field to the classes/book post. Its parameters match cancelClass exactly, so
     * only the action value the caller passes distinguishes the two requests.
     */
    @POST("classes/book")
    @FormUrlEncoded
    Observable<TokenResponse> ApproveBookClass(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("id")int id, @Field("class_id")int class_id, @Field("action")int action);

    /**
     * Same fields as ApproveBookClass, with action chosen by the caller.
     */
    @POST("classes/book")
    @FormUrlEncoded
    Observable<TokenResponse> cancelClass(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("id")int id, @Field("class_id")int class_id, @Field("action")int action);


    //wallet
    @GET("wallet")
    Observable<RechargeResponse> getRecharge(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("user_id")int user_id, @Query("lang")String lang);

    /**
     * A list read sent as a POST with form fields, including page, and with no user_id. It shares
     * ServicesHistoryResponse with getServicesHistoryList.
     */
    @POST("wallet/history")
    @FormUrlEncoded
    Observable<ServicesHistoryResponse> getRechargeHistoryList(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("page")int page, @Field("lang")String lang);

    /**
     * Posts the chosen id and a String user_id to wallet/subscribe, the same shape as
     * requestService.
     */
    @POST("wallet/subscribe")
    @FormUrlEncoded
    Observable<TokenResponse> subscribeRecharge(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("user_id")String user_id);

    /**
     * Posts to team/request with package_id and no id. subscribeUpdateTeam posts to the same path
     * with id instead of package_id, so the fields present and the action value together
     * distinguish the two requests.
     */
    @POST("team/request")
    @FormUrlEncoded
    Observable<TokenResponse> subscribeTeam(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("team_id")int team_id,@Field("action")int action, @Field("package_id")int package_id,@Field("lang")String lang);

    /**
     * Sends id and action for an existing request. Its argument order differs from subscribeTeam,
     * with id placed before action.
     */
    @POST("team/request")
    @FormUrlEncoded
    Observable<TokenResponse> subscribeUpdateTeam(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("team_id")int team_id,@Field("id")int id,@Field("action")int action,@Field("lang")String lang);

    /**
     * Uploads one image for a user as multipart. It returns AddGalleryResponse, whereas addGallery
     * returns TokenResponse.
     */
    @POST("user_images/create")
    @Multipart
    Observable<AddGalleryResponse> addTrainerGallery(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("user_id")RequestBody user_id, @Part MultipartBody.Part image);

    /**
     * Removes a user's image by id and also sends user_id.
     */
    @POST("user_images/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteTrainerGallery(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("id")int id);

    //Home
    @GET("cities")
    Observable<CountriesResponse> getCountries(@Header("secret_token")String secret, @Query("lang")String lang);

    /**
     * Public paged list with only the secret header. page is an int and is always sent.
     */
    @GET("offers")
    Observable<OfferResponse> getOffersList(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("page")int page);

    /**
     * Public detail read by id that sends only the secret header.
     */
    @GET("offers/show")
    Observable<OfferDetailsResponse> getOfferDetails(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("id")int id, @Query("lang")String lang);

    /**
     * Reads sections but parses them into ServicesResponse, the same type getServices returns.
     * Unlike getServices, it also sends Authorization.
     */
    @GET("sections")
    Observable<ServicesResponse> getCategories(@Header("Authorization")String token, @Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("page")int page, @Query("lang")String lang);

    /**
     * Public paged product list with only the secret header.
     */
    @GET("products")
    Observable<ProductResp> getProducts(@Header("secret_token")String secret, @Query("gym_id")int gym_id, @Query("lang")String lang, @Query("page")int page);

    /**
     * Pages by offset and limit rather than the page number the other lists send, so the caller
     * moves offset forward itself. The list is read through a form POST.
     */
    @POST("inbox")
    @FormUrlEncoded
    Observable<ChatResponse> getChatList(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("offset")int offset, @Field("limit")int limit, @Field("lang")String lang);

    /**
     * Argument names and keys cross here: the argument user_id is sent as logged_id, and
     * receiver_id is sent as user_id, as a String.
     */
    @POST("chat")
    @FormUrlEncoded
    Observable<ChatDetailsResponse> getChatMessage(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("logged_id")int user_id, @Field("user_id")String receiver_id, @Field("lang")String lang);

    /**
     * All text values, lang included, are RequestBody parts. image is the only file part and may
     * be null for a text-only message, because Retrofit omits a null part.
     */
    @POST("send_message")
    @Multipart
    Observable<ChatSendResponse> sendChatMessage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("sender_id")RequestBody sender_id, @Part("receiver_id")RequestBody receiver_id, @Part("message")RequestBody message,@Part("lang")RequestBody lang,@Part MultipartBody.Part image);

    /**
     * The last argument is posted as the token field, separate from the Authorization header value
     * passed first. Both are needed for this call.
     */
    @POST("set_token")
    @FormUrlEncoded
    Observable<SetTokenResponse> setToken(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("token")String firebase_token);




    //Admin
    @POST("branches/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteBranch(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * The delete calls from deleteBranch to deleteCategory mostly share one shape: form-encoded
     * gym_id plus the record id, returning TokenResponse. deleteClass also sends user_id.
     */
    @POST("news/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteNews(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Removes a product by id on products/delete.
     */
    @POST("products/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteProduct(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Removes a recharge entry by id on wallet/delete.
     */
    @POST("wallet/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteRecharge(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Removes a plan by id on plans/delete.
     */
    @POST("plans/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteSubscription(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Removes a service by id on services/delete.
     */
    @POST("services/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteService(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Removes an offer by id on offers/delete.
     */
    @POST("offers/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deletedOffer(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Posts to user/delete by id, the same user path family that user/update belongs to.
     */
    @POST("user/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteTeam(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Removes a video by id on videos/delete.
     */
    @POST("videos/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteVideos(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * The only delete here that sends user_id as well as gym_id and id.
     */
    @POST("classes/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteClass(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("user_id")int user_id, @Field("id")int id);

    /**
     * Removes a gallery item by id on galleries/delete.
     */
    @POST("galleries/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteGallery(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Removes a section by id on sections/delete, the path getCategories reads from.
     */
    @POST("sections/delete")
    @FormUrlEncoded
    Observable<TokenResponse> deleteCategory(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id);

    /**
     * Creates a section from a name alone as a form post.
     */
    @POST("sections/create")
    @FormUrlEncoded
    Observable<TokenResponse> addCategory(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("name")String name);

    /**
     * Adds a video by url only, as a form post with no file part.
     */
    @POST("videos/create")
    @FormUrlEncoded
    Observable<TokenResponse> addVideo(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("url")String url);

    /**
     * is_active, expire_date and url are text parts the caller must prepare, and the image is the
     * single file part. A null image is omitted.
     */
    @POST("offers/create")
    @Multipart
    Observable<TokenResponse> addOffer(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("is_active")RequestBody is_active, @Part("name")RequestBody name, @Part("desc")RequestBody desc, @Part("expire_date")RequestBody expire_date, @Part("url")RequestBody url, @Part MultipartBody.Part image);

    /**
     * The lng argument is sent under the part name long, while lat keeps its own name.
     */
    @POST("branches/create")
    @Multipart
    Observable<TokenResponse> addBranch(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("name")RequestBody name, @Part("address")RequestBody address, @Part("mobile")RequestBody mobile, @Part("lat")RequestBody lat,@Part("long")RequestBody lng, @Part MultipartBody.Part image);

    /**
     * date and time travel as separate text parts, alongside team_id, price, duration and
     * capacity, all as text.
     */
    @POST("classes/create")
    @Multipart
    Observable<TokenResponse> addClass(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("is_active")RequestBody is_active, @Part("team_id")RequestBody team_id, @Part("name")RequestBody name, @Part("desc")RequestBody desc,@Part("price")RequestBody price,@Part("duration")RequestBody duration,@Part("capacity")RequestBody capacity,@Part("date")RequestBody date,@Part("time")RequestBody time,@Part MultipartBody.Part image);

    /**
     * Creates a news item with text parts and one image part, in the same shape as addOffer
     * without expire_date.
     */
    @POST("news/create")
    @Multipart
    Observable<TokenResponse> addNews(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("is_active")RequestBody is_active, @Part("name")RequestBody name, @Part("desc")RequestBody desc,@Part("url")RequestBody url,@Part MultipartBody.Part image);

    /**
     * price, price_after and discount are independent parts, and nothing here computes one from
     * the others, so the caller must keep them consistent.
     */
    @POST("products/create")
    @Multipart
    Observable<TokenResponse> addProduct(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("name")RequestBody name, @Part("desc")RequestBody desc,@Part("price")RequestBody price,@Part("price_after")RequestBody price_after,@Part("discount")RequestBody discount,@Part MultipartBody.Part image);

    /**
     * Creates a plan with name, price, desc and duration as text parts plus one image part.
     */
    @POST("plans/create")
    @Multipart
    Observable<TokenResponse> addSubscription(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("name")RequestBody name, @Part("price")RequestBody price, @Part("desc")RequestBody desc,@Part("duration")RequestBody duration,@Part MultipartBody.Part image);

    /**
     * addUser, addAdmin and addTeam all post multipart to register and differ in the parts they
     * send. addUser alone has user_name plus member_id, taken from the userid argument. addAdmin
     * has user_name without member_id. addTeam drops user_name but adds position and price.
     * role_id is a part in each, so the caller picks the role.
     */
    @POST("register")
    @Multipart
    Observable<TokenResponse> addUser(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("name")RequestBody name, @Part("email")RequestBody email, @Part("user_name")RequestBody username, @Part("member_id")RequestBody userid, @Part("password")RequestBody password, @Part("role_id")RequestBody role_id, @Part("mobile")RequestBody mobile,@Part("gender")RequestBody gender,@Part("birth_date")RequestBody birth_date,@Part MultipartBody.Part image);

    @POST("register")
    @Multipart
    Observable<TokenResponse> addAdmin(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("name")RequestBody name, @Part("email")RequestBody email, @Part("user_name")RequestBody username, @Part("password")RequestBody password, @Part("role_id")RequestBody role_id, @Part("mobile")RequestBody mobile,@Part("gender")RequestBody gender,@Part("birth_date")RequestBody birth_date,@Part MultipartBody.Part image);

    @POST("register")
    @Multipart
    Observable<TokenResponse> addTeam(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("name")RequestBody name, @Part("email")RequestBody email, @Part("password")RequestBody password, @Part("role_id")RequestBody role_id, @Part("mobile")RequestBody mobile,@Part("position")RequestBody position,@Part("gender")RequestBody gender,@Part("birth_date")RequestBody birth_date,@Part("price")RequestBody price,@Part MultipartBody.Part image);

    /**
     * Creates a recharge entry with name, price, points and one image part.
     */
    @POST("wallet/create")
    @Multipart
    Observable<TokenResponse> addRecharge(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("name")RequestBody name, @Part("price")RequestBody price, @Part("points")RequestBody points, @Part MultipartBody.Part image);

    /**
     * points is a String in the form, so the caller formats the number.
     */
    @POST("services/create")
    @FormUrlEncoded
    Observable<TokenResponse> addService(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("name")String name, @Field("points")String points);

    /**
     * Same fields as addService plus id, posted to services/update.
     */
    @POST("services/update")
    @FormUrlEncoded
    Observable<TokenResponse> editService(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("name")String name, @Field("points")String points);

    /**
     * Renames a section by id with a form post.
     */
    @POST("sections/update")
    @FormUrlEncoded
    Observable<TokenResponse> editCategory(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("id")int id, @Field("name")String name);

    /**
     * Multipart text edit with no file part; the image is changed through editRechargeImage on the
     * same path. editProduct, editNews, editBranch, editClass and editSubscription below follow
     * the same split.
     */
    @POST("wallet/update")
    @Multipart
    Observable<TokenResponse> editRecharge(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id, @Part("name")RequestBody name, @Part("price")RequestBody price, @Part("points")RequestBody points);

    /**
     * Sends the three price parts together, so they can be kept consistent in one request.
     */
    @POST("products/update")
    @Multipart
    Observable<TokenResponse> editProduct(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id, @Part("name")RequestBody name, @Part("desc")RequestBody desc,@Part("price")RequestBody price,@Part("price_after")RequestBody price_after,@Part("discount")RequestBody discount);

    /**
     * Text-only multipart edit of a news item on news/update.
     */
    @POST("news/update")
    @Multipart
    Observable<TokenResponse> editNews(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id, @Part("is_active")RequestBody is_active, @Part("name")RequestBody name, @Part("desc")RequestBody desc,@Part("url")RequestBody url);

    /**
     * As in addBranch, the lng argument goes out under the part name long.
     */
    @POST("branches/update")
    @Multipart
    Observable<TokenResponse> editBranch(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id, @Part("name")RequestBody name, @Part("address")RequestBody address,@Part("mobile")RequestBody mobile, @Part("lat")RequestBody lat,@Part("long")RequestBody lng);

    /**
     * Text-only edit carrying every class field from addClass except the image.
     */
    @POST("classes/update")
    @Multipart
    Observable<TokenResponse> editClass(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id, @Part("is_active")RequestBody is_active, @Part("team_id")RequestBody team_id,@Part("name")RequestBody name, @Part("desc")RequestBody desc,@Part("price")RequestBody price,@Part("duration")RequestBody duration,@Part("capacity")RequestBody capacity,@Part("date")RequestBody date,@Part("time")RequestBody time);

    /**
     * Unlike the other multipart text edits, this one has a file part, named video in the
     * signature. As with any unnamed MultipartBody.Part, the server sees the name set on the part,
     * not the parameter name.
     */
    @POST("offers/update")
    @Multipart
    Observable<TokenResponse> editOffer(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id, @Part("is_active")RequestBody is_active, @Part("name")RequestBody name, @Part("desc")RequestBody desc,@Part("expire_date")RequestBody expire_date,@Part("url")RequestBody url,@Part MultipartBody.Part video);

    @POST("plans/update")
    @Multipart
    Observable<TokenResponse> editSubscription(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id, @Part("name")RequestBody name, @Part("price")RequestBody price,@Part("desc")RequestBody desc,@Part("duration")RequestBody duration);

    /**
     * The image methods from here down share one shape: gym_id and id as text parts plus one file
     * part, posted to the same update path as the matching text edit.
     */
    @POST("classes/update")
    @Multipart
    Observable<TokenResponse> editClassImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Image-only update on news/update.
     */
    @POST("news/update")
    @Multipart
    Observable<TokenResponse> editNewsImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Image-only update on products/update.
     */
    @POST("products/update")
    @Multipart
    Observable<TokenResponse> editProductImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Image-only update on branches/update.
     */
    @POST("branches/update")
    @Multipart
    Observable<TokenResponse> editBranchImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Image-only update on offers/update.
     */
    @POST("offers/update")
    @Multipart
    Observable<TokenResponse> editOfferImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Image-only update on wallet/update.
     */
    @POST("wallet/update")
    @Multipart
    Observable<TokenResponse> editRechargeImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Image-only update on plans/update.
     */
    @POST("plans/update")
    @Multipart
    Observable<TokenResponse> editSubscriptionImage(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part MultipartBody.Part image);

    /**
     * Multipart post to user/update with bio, position and price, returning TokenResponse.
     * updateProfile sends a narrower form to the same path and returns CustomerResponse.
     */
    @POST("user/update")
    @Multipart
    Observable<TokenResponse> editTeam(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id, @Part("id")RequestBody id,@Part("name")RequestBody name,@Part("email")RequestBody email, @Part("mobile")RequestBody mobile, @Part("position")RequestBody position,@Part("gender")RequestBody gender,@Part("birth_date")RequestBody birth_date,@Part("bio")RequestBody bio,@Part("price")RequestBody price);

    /**
     * Creates a gallery item from a name and one image part.
     */
    @POST("galleries/create")
    @Multipart
    Observable<TokenResponse> addGallery(@Header("Authorization")String token, @Header("secret_token")String secret, @Part("gym_id")RequestBody gym_id,@Part("name")RequestBody name, @Part MultipartBody.Part image);

    //SEND NOTIFICATION
    @POST("push_notification")
    @FormUrlEncoded
    Observable<TokenResponse> sendUserMessage(@Header("Authorization")String token, @Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("member_ids")String members, @Field("title")String title, @Field("message")String message);

    /**
     * Needs no Authorization, only secret_token, and posts gym_id, lang, name, email, mobile and
     * message as form fields. A null String among them is omitted.
     */
    @POST("contact_us")
    @FormUrlEncoded
    Observable<TokenResponse> setMessage(@Header("secret_token")String secret, @Field("gym_id")int gym_id, @Field("lang")String lang, @Field("name")String name, @Field("email")String email, @Field("mobile")String mobile, @Field("message")String message);
}
