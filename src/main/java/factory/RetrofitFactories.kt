package factory

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The converter the app's Retrofit instances read JSON bodies with.
 */
object RetrofitFactories {
    @JvmStatic
    fun create(): Converter.Factory = GsonConverterFactory.create(Gson())
}
