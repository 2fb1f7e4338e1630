package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.lorbevik.business.android.aldi_hu.R

/**
 * The "my_account" entry of the bottom bar and the more menu (NavigationScreen.MYACCOUNT), built
 * with no arguments by ScreenNavigationBuilder. It shows the fragment_my_account layout; the
 * account content itself (AccountPresenter in app.account) has no view contract in the code yet.
 */
class MyAccountFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_my_account, container, false)
}
