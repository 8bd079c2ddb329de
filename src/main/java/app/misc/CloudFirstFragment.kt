/*
 * Shows the user's linked cloud accounts, adds a Google Drive account through Google sign-in, and
 * lets the user select accounts to rename or log out. initViews creates the view model, registers
 * the sign-in result launcher and observes the account list, edit-mode flag and checked count;
 * initListeners then wires the buttons to one sign-in client. Sign-in runs from the provider
 * dialog through silent or interactive sign-in to handleSignInIntent and checkPermissionsAndLogin.
 * That path ends either in a Drive scope request, answered in onActivityResult, or in
 * loginWithAccount saving the account. The saved account then returns through the account-list
 * observer. Selection state lives in the view model; the adapter and the bottom bar only mirror
 * it.
 */
package app.misc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.ui.BaseFragment

import com.welnoren.file.explorer.manager.base.model.CloudAccountDto
import com.welnoren.file.explorer.manager.base.model.CloudDriveType
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.FragmentCloudFirstBinding
import com.welnoren.file.explorer.manager.feature.cloud.CloudViewModel
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.exfile.explorer.filemanager.fileexplorer.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Account list screen for cloud storage, built on BaseFragment with the cloud layout binding.
 */
class CloudFirstFragment : BaseFragment<FragmentCloudFirstBinding>() {

    /**
     * Stays null until initViews registers it; every launch goes through a safe call, so a click
     * before that starts nothing.
     */
    private var signInLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Created in initViews with an empty list and filled by updateAccountList.
     */
    private var adapter: CloudAccountAdapter? = null
    /**
     * Set only when a context is available in initViews; every use is null-safe, so without it the
     * screen shows no data.
     */
    private var viewModel: CloudViewModel? = null

    companion object {

        fun newInstance(): CloudFirstFragment {
            val args = Bundle()
            val fragment = CloudFirstFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_cloud_first
    }
    /**
     * The same screen name is passed to the banner load and to the interstitial in navigateWithAd.
     */
    override fun getAdsScreenName(): String {
        return "fm_cloud"
    }
    override fun initData() {}

    override fun initViews() {
        headerView?.apply {
            setTitle(getStringRes(R.string.txt_cloud_home))
            setLeftAction(CommonAction(null) {
                activity?.onBackPressed()
            })
            setSecondButtonAction(CommonAction(null) {
                exitEditMode()
            })
            setRightButtonAction(CommonAction(null) {
                // Toggles the flag: false becomes true, true becomes false; the adapter check
                // marks follow once the LiveData returned by selectAllFile emits.
                viewModel?.isCheckedAll = viewModel?.isCheckedAll == false
                viewModel?.selectAllFile(viewModel?.isCheckedAll == true)?.observe(this@CloudFirstFragment) {
                    adapter?.setAllChecked(viewModel?.isCheckedAll == true)
                }
                // The icon is chosen from the value just set, so a first tap from false shows the
                // checked icon.
                if (viewModel?.isCheckedAll == true) {
                    setLeftIcon(R.drawable.ic_check_all_checked)
                } else {
                    setLeftIcon(R.drawable.ic_check_all_black)
                }
            })
        }

        context?.also {
            // Scoped to this fragment, so the instance is shared by every observer registered
            // below.
            viewModel = ViewModelProvider(this, CloudViewModelFactory(it)).get(CloudViewModel::class.java)
        }

        showBottomBar()

        // Each emission of the account list goes to updateAccountList, which also switches between
        // the login and list layouts.
        viewModel?.getAllAccount()?.also {
            it.observe(this) { list ->
                updateAccountList(list)
            }
        }

        // Receives the interactive sign-in result; only RESULT_OK with data reaches
        // handleSignInIntent, while a cancel or missing data shows the error toast; hidePanels
        // runs in both branches.
        signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                result.data?.also { data ->
                    handleSignInIntent(data)
                }
            } else {
                showLoginError(null)
            }
            hidePanels()
        }

        adapter = CloudAccountAdapter(arrayListOf(), object : CloudAccountListener {
            override fun onItemClick(dto: CloudAccountDto?, position: Int) {
                // With a null dto or a null displayName the title falls back to the cloud home
                // string.
                val title = dto?.displayName ?: getStringRes(R.string.txt_cloud_home)
                // A detail screen always opens at the "root" folder. The email becomes "" when dto
                // is null.
                navigateWithAd(CloudDetailFragment.newInstance(path = "root", tile = title,
                        tag = CloudDetailFragment::class.java.name, accountEmail = dto?.email ?: ""),
                    CloudDetailFragment::class.java.name)
            }

            override fun onItemLongClick(dto: CloudAccountDto?, position: Int) {
                // Long press turns edit mode on, flips isChecked on the copy, and gives that same
                // object to the adapter and to the view model's selection.
                dto?.deepCopy()?.also {
                    viewModel?.setEnableEditMode(true)
                    it.isChecked = it.isChecked.not()
                    adapter?.updateItem(it)
                    viewModel?.selectAccount(it)
                }
            }
        })

        // True hides the keyboard and shows the header edit layout and the bottom action bar;
        // false or null hides both.
        viewModel?.enableEditMode?.observe(this) { enableEditMode ->
            if (enableEditMode == true) {
                UtilsApp.hideKeyboard(activity)
                headerView?.setVisibleEditModeLayout(true)
                setBottomBarVisible(true)
            } else {
                headerView?.setVisibleEditModeLayout(false)
                setBottomBarVisible(false)
            }
        }

        // Each new count retitles the header and re-enables the rename and log-out actions.
        viewModel?.checkedCount?.observe(this){ count ->
            updateSelectionUi(count)
        }

        activity?.also {
            // The banner goes into contentFrame; if it fails the frame is set to GONE so no empty
            // space is left.
            ConfigAds.getInstance().loadBanner(
                it, mBinding?.contentFrame as? ViewGroup, getAdsScreenName(),
                onFail = {
                    mBinding?.contentFrame?.visibility = View.GONE
                }) {}
        }
    }

    fun setBottomBarVisible(visible: Boolean) {
        mBinding?.editModeView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Order matters: the checks are cleared, then the edit-mode observer hides the bars, then the
     * count reset makes the count observer retitle and disable the actions.
     */
    fun exitEditMode() {
        viewModel?.selectAllFile(false)?.observe(this@CloudFirstFragment) {
            adapter?.setAllChecked(false)
        }
        viewModel?.setEnableEditMode(false)
        viewModel?.resetCheckCount()
    }

    /**
     * A non-empty list shows the list, the floating button and the adapter, replacing its data; an
     * empty list shows only the login container.
     */
    fun updateAccountList(list: ArrayList<CloudAccountDto>) {
        hidePanels()
        if(list.size > 0) {
            mBinding?.loginContainer?.visibility = View.GONE
            mBinding?.accountListContainer?.visibility = View.VISIBLE
            mBinding?.floatingActionButton?.show()
            mBinding?.accountList?.also {
                it.adapter = adapter
            }
            adapter?.updateData(list)
        } else {
            mBinding?.floatingActionButton?.hide()
            mBinding?.loginContainer?.visibility = View.VISIBLE
            mBinding?.accountListContainer?.visibility = View.GONE
        }
    }

    /**
     * Runs on the main dispatcher in lifecycleScope. Zero selected disables both actions; one
     * enables both; two or more, for example three, take the else branch and leave only log out
     * enabled, because rename acts on a single account.
     */
    fun updateSelectionUi(count: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val title = String.format(
                getStringRes(R.string.txt_selected_format), count
            )
            headerView?.setTitleEditMode(title)

            when {
                count < 1 -> {
                    mBinding?.apply {
                        renameContainer.isEnabled = false
                        renameIcon.isEnabled = false
                        renameTitle.isEnabled = false

                        logOutContainer.isEnabled = false
                        logOutIcon.isEnabled = false
                        logOutTitle.isEnabled = false
                    }
                }

                count == 1 -> {
                    mBinding?.apply {
                        renameContainer.isEnabled = true
                        renameIcon.isEnabled = true
                        renameTitle.isEnabled = true

                        logOutContainer.isEnabled = true
                        logOutIcon.isEnabled = true
                        logOutTitle.isEnabled = true
                    }
                }

                else -> {
                    mBinding?.apply {
                        renameContainer.isEnabled = false
                        renameIcon.isEnabled = false
                        renameTitle.isEnabled = false

                        logOutContainer.isEnabled = true
                        logOutIcon.isEnabled = true
                        logOutTitle.isEnabled = true
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // One client serves every button; it is null without an activity, and then the sign-in
        // buttons do nothing.
        val googleSignInClient = createSignInClient()

        mBinding?.apply {
            loginButton?.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    googleSignInClient?.also {
                        showProviderDialog(it)
                    }
                }
            })
            loginOtherText?.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    googleSignInClient?.also {
                        showProviderDialog(it)
                    }
                }
            })
            addText?.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    // Signs out first, then tries a silent sign-in: success goes straight to the
                    // permission check, failure opens the interactive sign-in through the
                    // launcher.
                    googleSignInClient?.apply {
                        signOut()
                        silentSignIn()?.addOnSuccessListener { account ->
                            checkPermissionsAndLogin(account)
                        }?.addOnFailureListener {
                            signInLauncher?.launch(signInIntent)
                        }
                    }
                }
            })
            floatingActionButton?.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    googleSignInClient?.also {
                        showProviderDialog(it)
                    }
                }
            })

            // Logs out every checked account: revokes Drive access with a client built for that
            // email, deletes the accounts from the view model and leaves edit mode.
            logOutContainer?.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    // If the list value is not an ArrayList the cast yields null, so no account is
                    // revoked and deleteAccount gets an empty list.
                    val accountDto = viewModel?.mListAccount?.value as? ArrayList<CloudAccountDto>
                    val currentAccounts = viewModel?.mListAccount?.value?.run {
                        accountDto?.filter { it.isChecked }?.toMutableList()
                    } ?: mutableListOf()

                    // Each revokeAccess task is started but not awaited, so the deletion below
                    // runs regardless of its outcome.
                    currentAccounts.forEach {
                        activity?.let { currentActivity ->
                            GoogleSignIn.getClient(
                                currentActivity,
                                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .setAccountName(it.email)
                                    .requestScopes(Scope("https://www.googleapis.com/auth/drive"))
                                    .build()
                            )
                        }?.revokeAccess()
                    }
                    viewModel?.deleteAccount(ArrayList(currentAccounts))
                    exitEditMode()
                }
            })

            renameContainer?.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {

                    val accountDto = viewModel?.mListAccount?.value as? ArrayList<CloudAccountDto>
                    val currentAccounts = viewModel?.mListAccount?.value?.run {
                        accountDto?.filter { it.isChecked }?.toMutableList()
                    }

                    // With no checked account a toast is shown and the handler returns, which
                    // leaves edit mode on.
                    val account = currentAccounts?.firstOrNull() ?: run {
                        Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_SHORT).show()
                        return
                    }

                    // The lambda that receives newName renames the account by its email; the empty
                    // lambda does nothing.
                    RenameDialog.create(account.displayName.orEmpty(), {}, { newName ->
                        viewModel?.renameAccount(account.email, newName)
                    }).show(activity?.supportFragmentManager)
                    // Runs as soon as the dialog is shown, so the selection is cleared while the
                    // dialog is still open; the rename lambda already holds the account.
                    exitEditMode()
                }
            })
        }
    }

    /**
     * The three actions are Google Drive, OneDrive and Dropbox, each logged as a cloud request;
     * only Google Drive starts sign-in, and the other two show a coming-soon toast.
     */
    private fun showProviderDialog(googleSignInClient: GoogleSignInClient) {
        ProviderDialogs.show(
            CommonAction(null) {
                showBottomBar()
                googleSignInClient.signOut()
                // Success hides the panels before the permission check; failure falls back to the
                // interactive sign-in launcher.
                googleSignInClient.silentSignIn().addOnSuccessListener { account ->
                    hidePanels()
                    checkPermissionsAndLogin(account)
                }.addOnFailureListener {
                    signInLauncher?.launch(googleSignInClient.signInIntent)
                }
                AnalyticsLogger.logCloudRequest(context, CloudDriveType.GOOGLE_DRIVE.value)
            },
            CommonAction(null) {
                AnalyticsLogger.logCloudRequest(context, CloudDriveType.ONE_DRIVE.value)
                Toast.makeText(context, R.string.text_coming_soon, Toast.LENGTH_SHORT).show()
            },
            CommonAction(null) {
                AnalyticsLogger.logCloudRequest(context, CloudDriveType.DROP_BOX.value)
                Toast.makeText(context, R.string.text_coming_soon, Toast.LENGTH_SHORT).show()
            }
        ).show(activity?.supportFragmentManager)
    }

    fun createSignInClient(): GoogleSignInClient? {
        // Requests email, profile, id and the full Drive scope; the same scope is the one checked
        // in checkPermissionsAndLogin and revoked at log out.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestId()
            .requestScopes(Scope("https://www.googleapis.com/auth/drive"))
            .build()
        return activity?.let { GoogleSignIn.getClient(it, options) }
    }

    fun loginWithAccount(googleSignInAccount: GoogleSignInAccount) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The account fields are copied into the DTO on the IO dispatcher, and the result is
            // handled back on the main dispatcher.
            val cloudAccountDto = withContext(Dispatchers.IO) {
                CloudAccountDto(
                    googleSignInAccount.email.orEmpty(),
                    googleSignInAccount.id,
                    googleSignInAccount.givenName,
                    googleSignInAccount.familyName,
                    googleSignInAccount.displayName,
                    googleSignInAccount.serverAuthCode,
                    googleSignInAccount.idToken,
                    googleSignInAccount.photoUrl?.toString()
                )
            }
            // A null account email becomes an empty string through orEmpty, fails this check and
            // shows the error toast instead of saving.
            if (!cloudAccountDto.email.isBlank()) {
                viewModel?.saveAccount(cloudAccountDto)
            } else {
                Toast.makeText(context, R.string.txt_login_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Success goes to the permission check; failure passes the exception to showLoginError.
     */
    fun handleSignInIntent(data: Intent) {
        GoogleSignIn.getSignedInAccountFromIntent(data)
            .addOnSuccessListener { account ->
                checkPermissionsAndLogin(account)
            }
            .addOnFailureListener { e ->
                showLoginError(e)
            }
    }

    /**
     * The check uses the last signed-in account, not the parameter; the passed account is logged
     * in only when the Drive scope is already granted.
     */
    private fun checkPermissionsAndLogin(account: GoogleSignInAccount) {
        if (!GoogleSignIn.hasPermissions(
                context?.let { GoogleSignIn.getLastSignedInAccount(it) },
                Scope("https://www.googleapis.com/auth/drive")
        )) {
            // the result comes back in onActivityResult under the same request code
            requestDriveScope(Scope("https://www.googleapis.com/auth/drive"), 8989)
        } else {
            loginWithAccount(account)
        }
    }

    /**
     * Without a context no request is made and onActivityResult is never reached.
     */
    fun requestDriveScope(scope: Scope, requestCode: Int) {
        context?.also {
            GoogleSignIn.requestPermissions(
                this,
                requestCode,
                GoogleSignIn.getLastSignedInAccount(it),
                scope
            )
        }

    }

    /**
     * The error is null when the launcher returns a cancel or no data, and the log then shows
     * "null".
     */
    fun showLoginError(error: Exception?) {
        Toast.makeText(context, R.string.txt_login_error, Toast.LENGTH_SHORT).show()
        LoggerUtil.d("CloudSingIn error: $error")
    }

    override fun initObservers() {
        // Observers are set up in initViews()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 8989 is handled. On RESULT_OK the last signed-in account is saved
        // through loginWithAccount; any other result revokes access with a new client.
        val googleSignInClient = createSignInClient()
        when (requestCode) {
            8989 -> {
                if (resultCode == Activity.RESULT_OK) {
                    context?.let { GoogleSignIn.getLastSignedInAccount(it) }?.also {
                        loginWithAccount(it)
                    }
                } else {
                    googleSignInClient?.revokeAccess()
                }
            }
        }
    }

    /**
     * Stores the screen push as the pending ads action before requesting the interstitial, so the
     * push happens only when ConfigAds runs that action.
     */
    fun navigateWithAd(fragment: Fragment, tag: String, container: Int = R.id.mainFrameLayoutContainer) {
        ConfigAds.getInstance().setAdsAction(CommonAdsAction{
            pushScreenWithAnimate(fragment, tag, container)
        })
        activity?.also {
            ConfigAds.getInstance().showInterstitialAds(it, getAdsScreenName())
        }
    }
}
