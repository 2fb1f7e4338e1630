package review

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Hands out one Play in-app review manager for the whole process, built on the application context
 * so that no screen is kept alive by it.
 */
object ReviewManagerProvider {

    @Volatile
    private var instance: ReviewManager? = null

    @JvmStatic
    fun getInstance(context: Context): ReviewManager =
        instance ?: synchronized(this) {
            instance ?: ReviewManagerFactory.create(context.applicationContext).also { instance = it }
        }
}
