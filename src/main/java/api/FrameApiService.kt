package api

import com.calmedor.core.model.FrameCategoryListResultItem
import com.calmedor.core.model.ItemFrameListResult
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The frame service the DI graph builds with Retrofit over https://service.example/api/photo-sticker/
 * (the contentServer setting of AppConfig points it elsewhere): pages of frame categories and of a
 * category's frames.
 */
interface FrameApiService {
    @GET("category/")
    suspend fun getFrameCategories(): FrameCategoryListResultItem

    @GET("category/{id}/frame/")
    suspend fun getFrames(@Path("id") categoryId: String): ItemFrameListResult
}
