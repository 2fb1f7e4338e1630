/*
 * Glide bitmap transformation that redraws the image into a bitmap of the same size through a
 * rounded-rectangle path, so only the inside of the path is painted. transform picks the corner
 * radii from cornerType. updateDiskCacheKey, equals and hashCode all use the same three settings,
 * so each combination is cached apart.
 */
package transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Glide transformation that rounds the chosen corners of an image by [radius] px, drawn
 * [margin] px inside the image's edges.
 */
class CornerTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType
) : BitmapTransformation() {

    enum class CornerType { ALL, TOP, BOTTOM, LEFT, RIGHT }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The result keeps the source's size; setHasAlpha lets the area outside the path stay
        // see-through.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The shader paints the source's own pixels wherever the path is filled, at the same
            // coordinates.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val r = radius.toFloat()
        // Inset by margin on every side, e.g. a 100x60 image with margin 4 gives (4, 4, 96, 56).
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        // Eight values: an x and a y radius for top-left, top-right, bottom-right and bottom-left,
        // in that order; LEFT, for instance, rounds top-left and bottom-left.
        val radii = when (cornerType) {
            CornerType.ALL -> floatArrayOf(r, r, r, r, r, r, r, r)
            CornerType.TOP -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            CornerType.BOTTOM -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            CornerType.LEFT -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
            CornerType.RIGHT -> floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
        }
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Key text such as "transformations.CornerTransformation(8,2,TOP)", so each combination of
        // settings has its own disk cache entry.
        messageDigest.update("$ID($radius,$margin,$cornerType)".toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean =
        other is CornerTransformation && other.radius == radius && other.margin == margin &&
            other.cornerType == cornerType

    /**
     * Equal objects have equal fields and so equal hashes; radius 8, margin 2 and TOP (ordinal 1)
     * add 80201 to the ID's hash.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal

    companion object {
        private const val ID = "transformations.CornerTransformation"
    }
}
