/*
 * Declares Retrofit endpoints: a form-encoded POST to savefrom.php, resolved against the base URL,
 * that returns the raw body as a String, and two calls to full URLs given per call that decode
 * into GetInfoFromYoutubeUseCase types.
 */
package network

import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SavefromService {

    @FormUrlEncoded
    @POST("savefrom.php")
    suspend fun postSavefrom(
        @Field("sf_url") url: String,
        @Field("pagebody") pagebody: String,
        @Field("sf_submit") sf_submit: String,
        @Field("new") new: Int,
        @Field("lang") lang: String,
        @Field("app") app: String
    ): String


    @GET
    suspend fun getSignature(
        @Url url: String,
        @Query("sig") sig: String,
        @Query("expires") expires: String
    ): GetInfoFromYoutubeUseCase.Signature

    /**
     * Sends requestBody as the raw POST body, with key as a query parameter.
     */
    @POST
    suspend fun getYoutubeInfo(
        @Url url: String,
        @Query("key") key: String,
        @Body requestBody: RequestBody
    ): GetInfoFromYoutubeUseCase.YoutubeInfo

}
