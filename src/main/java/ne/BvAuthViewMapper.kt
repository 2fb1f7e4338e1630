package ne

import app.store2.BvAuthModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission
import javax.inject.Inject

/**
 * Reads the review user's auth string (uas) out of the review service's authentication answer;
 * an answer without one gives an empty uas.
 */
class BvAuthViewMapper @Inject constructor() {

    fun map(submission: FormSubmission): BvAuthModel =
        BvAuthModel(submission.authentication?.user ?: "")
}
