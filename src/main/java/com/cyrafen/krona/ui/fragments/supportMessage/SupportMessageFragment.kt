/*
 * Runs a support-message form where the user writes a message, attaches files from storage, media
 * or the camera, and sends it. bindView wires the click handlers and the file-card adapter.
 * observeViewModel reacts to view-model events for message info, uploads, deletions, sending and
 * facilities. Message text, length, selected facility and attached files live in the view model
 * and its repository, so refreshViews re-reads them after every change. Picked Uris pass through
 * handleSelectedFile, which resolves them to a local File and checks size and extension before
 * starting an upload.
 */
package com.cyrafen.krona.ui.fragments.supportMessage

import util.trackScreen as setAddScreenTracking
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.R
import com.cyrafen.krona.databinding.FragmentSupportMessageBinding
import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.domain.model.UploadFile
import ui.base.SingleTypeBindingAdapter as BaseAdapter
import app.viewbinding.CardBinding
import ui.base.BaseViewModelFragment
import com.cyrafen.krona.utils.autoCleared
import util.click
import util.enable
import util.observeAndSend
import util.onBackPressed
import util.showAlertDialog
import util.visible
import app.input.CameraIntents
import app.input.FileUtils
import errors.ErrorSendMessage
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.supportmessage.ActionToInfoOfMessageDialog
import app.supportmessage.AttachFileClick
import app.supportmessage.DeleteFileCallback
import app.supportmessage.FileItemBinder
import app.supportmessage.FileItemViewHolderFactory
import app.supportmessage.InfoOfMessageClick
import app.supportmessage.SendMessageClick
import app.supportmessage.StopControlClick
import app.supportmessage.UploadFileCallback
import app.supportmessage.SupportMessageFragmentArgs
import app.supportmessage.SupportMessageViewModel
import java.io.File

class SupportMessageFragment : BaseViewModelFragment<FragmentSupportMessageBinding, SupportMessageViewModel>(R.layout.fragment_support_message) {

    /**
     * The three launchers are lateinit and are assigned in onViewReady, so using one before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pickFileLauncher: ActivityResultLauncher<Intent>
    lateinit var pickMediaLauncher: ActivityResultLauncher<Intent>
    lateinit var captureLauncher: ActivityResultLauncher<Intent>

    /**
     * Bound from the fragment's root view, so it can only be read while a view exists.
     */
    override val binding: FragmentSupportMessageBinding by viewBinding { fragment: SupportMessageFragment ->
        FragmentSupportMessageBinding.bind(fragment.requireView())
    }
    override val viewModel: SupportMessageViewModel by viewModel()
    /**
     * Assigned a new adapter in every bindView call and stored through autoCleared.
     */
    var adapter: BaseAdapter<UploadFile, CardBinding> by autoCleared()
    /**
     * Supplies isNavigateFromAppeals, which decides whether both back actions go through
     * markNavigateFromSupport.
     */
    private val args: SupportMessageFragmentArgs by navArgs()

    override fun onStart() {
        super.onStart()
        // The soft-input mode is set on the activity's window, which other screens share, so it is
        // reset each time this fragment starts.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
    }

    override fun onResume() {
        super.onResume()
        // Redraws from view-model state, which can change while another destination, such as the
        // info dialog, is on top.
        refreshViews()
    }

    override fun onServerMessage(message: String) {
        hideLoading()
        // Only JsonSyntaxException is caught, and it yields null, so the dialog is still shown
        // with a null message.
        val error = try {
            Gson().fromJson(message, ErrorSendMessage::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        // Falls back to the second list when the first one is empty
        val errors = error?.input_file?.let { if (it.isEmpty()) error.body else it }
        // Only the first error string is shown. For example, an empty input_file with body ["too
        // short"] shows "too short", while a null input_file shows no message.
        requireContext().showAlertDialog(message = errors?.getOrNull(0))
    }

    override fun FragmentSupportMessageBinding.bindView(view: View) {
        // Logs this screen for analytics.
        setAddScreenTracking(R.string.analytics_screen_help_message)
        themeLayout.click(InfoOfMessageClick(this@SupportMessageFragment))
        sendButton.click(SendMessageClick(this@SupportMessageFragment, this))
        manageSuspensionButton.click(StopControlClick(this@SupportMessageFragment))
        addFileView.click(AttachFileClick(this@SupportMessageFragment))
        // Each attached file is a card; its delete button hands the file to DeleteFileCallback.
        adapter = BaseAdapter(FileItemBinder, FileItemViewHolderFactory, DeleteFileCallback(this@SupportMessageFragment))
        fileList.adapter = adapter
        // The watcher also serves as a touch listener so the parent stops intercepting touches on
        // the field. A second instance handles text changes.
        emailInputText.setOnTouchListener(MessageTextWatcher())
        emailInputText.addTextChangedListener(MessageTextWatcher())
        // Only when the screen is opened from appeals do system back and toolbar back both pass
        // the isNavigateFromSupport flag back.
        if (args.isNavigateFromAppeals) {
            onBackPressed { markNavigateFromSupport() }
            deltaToolbar.setOnBackClick { markNavigateFromSupport() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        binding.objectLayout.click {
            // Opens the message-info dialog with the argument true.
            findNavController().navigate(ActionToInfoOfMessageDialog(true))
        }

        viewModel.infoOfMessage.observe(viewLifecycleOwner) { info ->
            val subText = info.subText
            // A non-blank subText becomes messageText. A blank, non-null subText stores text in
            // extraText instead. A null subText changes neither, but the views are still
            // refreshed.
            if (subText != null) {
                if (subText.isNotBlank()) viewModel.messageText = subText
                else viewModel.extraText = info.text
            }
            refreshViews()
        }

        viewModel.uploadedFileEvent.observeAndSend(viewLifecycleOwner) {
            // A successful upload is appended to the shared attachedFiles list and that same list
            // is resubmitted. A failed upload names the file in the error dialog.
            if (it.isSuccess) {
                viewModel.attachedFiles.add(it)
                adapter.submitList(viewModel.attachedFiles)
            } else {
                requireContext().showAlertDialog(
                    title = getString(R.string.support_message_error),
                    message = getString(R.string.support_message_error_file_uploading, it.filename)
                )
            }
            // Visibility follows the adapter's displayItems and is updated after either outcome.
            setFileListVisible(adapter.displayItems.isNotEmpty())
        }

        viewModel.deleteResultEvent.observeAndSend(viewLifecycleOwner) {
            // The result check ignores case, so "OK" and "ok" both count as success. Only the
            // first file with a matching qquuid is removed.
            if (it.result.equals("Ok", ignoreCase = true)) {
                viewModel.attachedFiles.find { f -> f.qquuid == it.qquuid }?.let { file -> viewModel.attachedFiles.remove(file) }
                adapter.submitList(viewModel.attachedFiles)
            } else {
                requireContext().showAlertDialog(
                    title = getString(R.string.support_message_error),
                    message = getString(R.string.support_message_file_not_delete)
                )
            }
            setFileListVisible(adapter.displayItems.isNotEmpty())
        }

        viewModel.sendResultEvent.observe(viewLifecycleOwner) {
            // Only a true result shows the confirmation. Its positive action leaves the screen
            // through markNavigateFromSupport.
            if (it) {
                requireContext().showAlertDialog(
                    title = getString(R.string.support_message_send_message),
                    message = getString(R.string.support_message_send_message_info),
                    negativeTitle = ""
                ) { markNavigateFromSupport() }
            }
        }

        viewModel.facilities.observeAndSend(viewLifecycleOwner) { list ->
            var facilityName: Facility? = null
            // Looks for the facility whose rid, as a string, equals profileId. If several match,
            // the last one supplies the name. With [A rid 5, B rid 7], profileId "7" and
            // selectedId 0, this sets selectedFacilityId to 1 and selectedId to 7, and shows B's
            // name.
            list.forEachIndexed { index, facility ->
                if (facility.rid.toString() == viewModel.profileId) {
                    // The repository's selection is overwritten only while selectedId is zero or
                    // below, so an earlier choice is kept.
                    if (viewModel.selectedId <= 0) {
                        viewModel.repository.selectedFacilityId = index
                        viewModel.repository.selectedId = facility.rid
                    }
                    facilityName = facility
                }
            }
            facilityName?.let {
                binding.idObjectView.visible(true)
                binding.idObjectView.text = it.name
            }
        }
    }

    override fun onViewReady() {
        // All three launchers end in handleSelectedFile. A result without a Uri returns early and
        // nothing happens.
        pickFileLauncher = registerForActivityResult { intent ->
            val uri = intent?.data ?: return@registerForActivityResult
            handleSelectedFile(uri)
        }
        pickMediaLauncher = registerForActivityResult { intent ->
            val uri = intent?.data ?: return@registerForActivityResult
            handleSelectedFile(uri)
        }
        captureLauncher = registerForActivityResult {
            // The capture result carries no data Uri, so the file comes from
            // CameraIntents.capturedImageUri. If that is null, nothing happens.
            val uri = CameraIntents.capturedImageUri ?: return@registerForActivityResult
            handleSelectedFile(uri)
        }
    }

    fun refreshViews() {
        with(binding) {
            // Views are only shown here and never hidden, so blank text leaves the previous
            // visibility unchanged.
            if (!viewModel.messageText.isBlank()) {
                idObjectView.text = viewModel.messageText
                idObjectView.visible(true)
            }
            if (!viewModel.extraText.isBlank()) {
                // The card is shown only when extraText equals this one fixed string. Any other
                // non-blank theme hides it.
                suspendServiceCard.visible(
                    viewModel.extraText == "\u041f\u0440\u0438\u043e\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0430 \u043e\u0431\u0441\u043b\u0443\u0436\u0438\u0432\u0430\u043d\u0438\u044f"
                )
                themeOfAppealView.text = viewModel.extraText
                themeOfAppealView.visible(true)
            }
            // Sending needs a selected facility index above -1 and at least one character. Index 0
            // with length 12 enables the button, while index -1 disables it whatever the text.
            sendButton.enable(viewModel.repository.selectedFacilityId > -1 && viewModel.messageLength > 0)
        }
    }

    // Tells the previous screen that it was reached from support, then goes back
    private fun markNavigateFromSupport() {
        val navController = findNavController()
        // The flag is written into the previous entry's SavedStateHandle before popping, so that
        // screen can read it afterwards. With no previous entry, only the pop happens.
        navController.previousBackStackEntry?.savedStateHandle?.set("isNavigateFromSupport", true)
        navController.popBackStack()
    }

    private fun setFileListVisible(isVisible: Boolean) {
        // The list and its header are shown or hidden together.
        binding.fileList.visible(isVisible)
        binding.addedFileView.visible(isVisible)
    }

    private inner class MessageTextWatcher : View.OnTouchListener, TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Returning false lets the field still handle the touch itself.
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            return false
        }
        override fun afterTextChanged(s: Editable?) {
            // Stores the length that refreshViews uses to enable or disable the send button.
            viewModel.messageLength = s?.length ?: 0
            refreshViews()
        }
    }

    // Resolves the picked Uri to a local path and uploads the file if it is under 10 MB with an allowed extension
    private fun handleSelectedFile(uri: Uri) {
        val context = requireContext()
        // Each branch yields either a local path or null.
        val path: String? = when {
            // From API 29 on, every Uri goes straight to copyToCache, so the
            // document-provider branches below only run on older releases.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> FileUtils.copyToCache(context, uri)
            DocumentsContract.isDocumentUri(context, uri) -> {
                val wholeID = DocumentsContract.getDocumentId(uri)
                when (uri.authority) {
                    "com.android.externalstorage.documents" -> FileUtils.copyToCache(context, uri)
                    "com.android.providers.downloads.documents" -> {
                        if (wholeID != null) {
                            // For a "raw:" id, the text after the prefix is returned as the path.
                            // "raw:/sdcard/a.pdf" becomes "/sdcard/a.pdf".
                            if (wholeID.startsWith("raw:")) {
                                wholeID.replaceFirst(Regex("raw:"), "")
                            } else run findPath@{
                                val contentUriPrefixes = arrayOf(
                                    "content://downloads/public_downloads",
                                    "content://downloads/my_downloads",
                                    "content://downloads/all_downloads"
                                )
                                // Each downloads prefix is tried in order and the first non-null
                                // data column wins. A failed query is logged and the next prefix
                                // is tried, and copyToCache is the last resort.
                                for (contentUriPrefix in contentUriPrefixes) {
                                    val contentUri = ContentUris.withAppendedId(
                                        Uri.parse(contentUriPrefix),
                                        wholeID.toLong()
                                    )
                                    try {
                                        val path = FileUtils.queryDataPath(context, contentUri, null, null)
                                        if (path != null) return@findPath path
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                FileUtils.copyToCache(context, uri)
                            }
                        } else FileUtils.copyToCache(context, uri)
                    }
                    "com.android.providers.media.documents" -> {
                        // Media document ids have the form "type:id". The type picks the
                        // MediaStore collection and the id is matched against _id, while
                        // "document" ids go through copyToCache instead.
                        val ids = wholeID?.split(":")?.toTypedArray() ?: arrayOf()
                        val type = ids[0]
                        val contentUri = when (type) {
                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                        // For image, video or audio, the numeric part is matched with _id=?, so
                        // "image:31" queries the images collection for _id 31. Any other type
                        // passes a null collection Uri to queryDataPath.
                        if (type == "document" && wholeID != null) FileUtils.copyToCache(context, uri)
                        else FileUtils.queryDataPath(context, contentUri, "_id=?", arrayOf(ids[1]))
                    }
                    else -> null
                }
            }
            "content".equals(uri.scheme, ignoreCase = true) -> FileUtils.queryDataPath(context, uri, null, null)
            "file".equals(uri.scheme, ignoreCase = true) -> uri.path
            else -> null
        }
        val file = File(path ?: "")
        // The checks run in order: the file must exist, then be under the size limit, then have an
        // allowed extension.
        if (!file.exists()) {
            context.showAlertDialog(
                title = context.getString(R.string.support_message_error),
                message = context.getString(R.string.support_message_file_not_open)
            )
        } else if (file.length() / (1024 * 1024) >= 10) {
            context.showAlertDialog(
                title = context.getString(R.string.support_message_error),
                message = context.getString(R.string.support_message_file_size)
            )
        } else if (FileUtils.allowedExtensions.contains(file.extension.lowercase())) {
            // Creates the callback with this fragment and invokes it on the file straight away.
            UploadFileCallback(this)(file)
        } else {
            context.showAlertDialog(
                title = context.getString(R.string.support_message_error),
                message = context.getString(R.string.support_message_available_extensions)
            )
        }
    }
}
