/*
 * Declares the back end's endpoints as Retrofit methods, each returning an unsent Call that
 * CSServiceManager later enqueues. Form posts send their arguments as url-encoded fields, and GETs
 * pass filters as query parameters and ids as path segments. No method takes the session token;
 * the client's interceptor adds it to each request. Paths are relative and resolve against the
 * base URL that Retrofit was built with.
 */
package com.solrito.commentsoldkit.api;

import com.solrito.commentsoldkit.entities.CSAppConfig;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCollection;
import com.solrito.commentsoldkit.entities.CSDefaultResponse;
import com.solrito.commentsoldkit.entities.CSFeedProduct;
import com.solrito.commentsoldkit.entities.CSLiveReplay;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSSharing;
import com.solrito.commentsoldkit.entities.CSUser;
import com.solrito.commentsoldkit.entities.CSWaitlistOrder;
import com.solrito.commentsoldkit.modules.livesale.models.ProductEvent;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The back end's HTTP API. Requests that act for the signed-in user carry the session token,
 * which the client adds to every request.
 */
public interface CSService {

    // Session

    @FormUrlEncoded
    @POST("login")
    Call<CSUser> login(@Field("email") String email, @Field("password") String password);

    /**
     * Posts the name, email and password as form fields and, like login, answers with the user.
     */
    @FormUrlEncoded
    @POST("register")
    Call<CSUser> register(@Field("name") String name, @Field("email") String email,
                          @Field("password") String password);

    /**
     * Asks for a reset code for this address; resetPassword then takes that code along with the
     * new password.
     */
    @FormUrlEncoded
    @POST("password/code")
    Call<CSDefaultResponse> sendResetCode(@Field("email") String email);

    /**
     * The code must be the one that sendResetCode asked the server to send for the same email.
     */
    @FormUrlEncoded
    @POST("password/reset")
    Call<CSDefaultResponse> resetPassword(@Field("email") String email, @Field("code") String code,
                                          @Field("password") String password);

    /**
     * Posts the new address; the server's confirmation or refusal comes back as the message.
     */
    @FormUrlEncoded
    @POST("user/email")
    Call<CSDefaultResponse> changeEmail(@Field("email") String email);

    // Settings

    @GET("config")
    Call<CSAppConfig> getAppConfig();

    /**
     * Takes no arguments; the answer is parsed into a CSSharing.
     */
    @GET("sharing")
    Call<CSSharing> getSharing();

    /**
     * The sizes come back as plain strings, and search takes a selection of them in its sizes
     * parameter.
     */
    @GET("sizes")
    Call<List<String>> getSearchSizes();

    // Products

    @GET("feed")
    Call<List<CSFeedProduct>> getFeed(@Query("type") int feedType, @Query("skip") int skip);

    /**
     * Answers with the same row type as the feed, but without paging arguments.
     */
    @GET("screenshots")
    Call<List<CSFeedProduct>> getScreenshots();

    /**
     * The id goes into the path as a string, while addToCart and addToWaitlist take product ids as
     * ints.
     */
    @GET("products/{id}")
    Call<CSProduct> getProduct(@Path("id") String productID);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null collection or sizes
     * drops that filter; inStock is a primitive and is always sent as true or false.
     */
    @GET("search")
    Call<List<CSFeedProduct>> search(@Query("q") String query, @Query("collection") String collectionID,
                                     @Query("sizes") String sizes, @Query("inStock") boolean inStock);

    /**
     * Each collection carries the numeric id that search expects as its collection filter.
     */
    @GET("collections")
    Call<List<CSCollection>> getCollections();

    // Cart and waitlist

    @FormUrlEncoded
    @POST("cart")
    Call<CSDefaultResponse> addToCart(@Field("productID") int productID, @Field("color") String color,
                                      @Field("size") String size);

    /**
     * Answers with every waitlist order as a list.
     */
    @GET("waitlist")
    Call<List<CSWaitlistOrder>> getWaitlist();

    /**
     * Takes the waitlist id as an int, as preauthorize does.
     */
    @GET("waitlist/{id}")
    Call<CSWaitlistOrder> getWaitlistOrder(@Path("id") int waitlistID);

    /**
     * Answers with the order just created, not with a plain message.
     */
    @FormUrlEncoded
    @POST("waitlist")
    Call<CSWaitlistOrder> addToWaitlist(@Field("productID") int productID, @Field("color") String color,
                                        @Field("size") String size);

    /**
     * The id is a String here, though getWaitlistOrder and preauthorize take the same kind of id
     * as an int.
     */
    @DELETE("waitlist/{id}")
    Call<CSDefaultResponse> removeItemFromWaitlist(@Path("id") String orderID);

    @POST("waitlist/{id}/preauthorize")
    Call<CSDefaultResponse> preauthorize(@Path("id") int waitlistID);

    /**
     * Takes no arguments; the answer is parsed into a CSCard.
     */
    @GET("cards/default")
    Call<CSCard> getDefaultCard();

    // Live sales

    @GET("livereplays")
    Call<List<CSLiveReplay>> getLiveReplays();

    /**
     * The products of the live sale, or of the replay with this id when it is not null.
     */
    @GET("livesale/products")
    Call<List<ProductEvent>> getLiveSaleProducts(@Query("replay") String replayID);
}
