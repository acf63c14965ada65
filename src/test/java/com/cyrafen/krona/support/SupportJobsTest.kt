/*
 * Robolectric tests of the support area, each starting from sign-in. They cover the hub's links,
 * city phone numbers, the FAQ pages, viewing, sharing and failing to load documents, and writing
 * appeals with a theme, facility and attached files. They also cover returning from the tour, and
 * the paged notification and message lists. Before each test, system properties point the file and
 * document servers at the fake back end, and after each test they are cleared. Files are "picked"
 * through a content provider registered for the test, and the activity result is fed back through
 * the activity shadow. Appeals, uploads and read marks are checked in the back end's state after
 * the screens act.
 */
package com.cyrafen.krona.support

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.flow.texts
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.dialogs.ErrorDialog
import java.io.File
import java.time.Duration

/** Jobs J070-J079 of area 10 (support, documents, appeals, messages and notifications), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest : AuthFlow() {

    /**
     * Every test starts with both servers pointing at the fake back end. The missing-document test
     * overwrites the documents address before it opens anything.
     */
    @Before
    fun pointFileServers() {
        System.setProperty("krona.filesUrl", backend.url("/upload/"))
        System.setProperty("krona.documentsUrl", backend.url(""))
    }

    /**
     * The properties are process-wide, so they are cleared here to keep them from reaching later
     * tests.
     */
    @After
    fun clearFileServers() {
        System.clearProperty("krona.filesUrl")
        System.clearProperty("krona.documentsUrl")
    }

    /**
     * Selecting the tab in the bottom navigation switches destinations as a tap would, and then
     * waits for that screen.
     */
    private fun openTab(tab: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab
        waitFor(tab)
    }

    /**
     * Goes through the activity's back dispatcher, as the system back key does, and then waits for
     * the expected screen.
     */
    private fun back(to: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(to)
    }

    /**
     * No waiting happens here: it returns only the children laid out at the moment of the call.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Reads a text inside this one view, unlike the base class's text(id), which reads from the
     * screen.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The rows on screen of a list once it holds [count] items. */
    private fun rowsOf(list: () -> RecyclerView?, count: Int): List<View> {
        // The list comes from a lambda because a pager page or a dialog may not exist yet, and is
        // looked up again on every poll. The item count must match exactly, not just be above
        // zero.
        settle { list()?.adapter?.itemCount == count && list()!!.childCount > 0 }
        return rows(list()!!)
    }

    /** The list of one page of a ViewPager2. */
    private fun pageList(pager: ViewPager2, page: Int, id: Int): RecyclerView? =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)?.itemView?.findViewById(id)

    /**
     * This is a getter, so each use finds the nav host in the activity's current fragment manager.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    /** The view of the dialog destination now shown. */
    private fun dialogView(): View {
        // Waits until some DialogFragment has a view. When several are present, the last one with
        // a view is returned.
        settle { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().any { it.view != null } }
        return host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.view != null }.requireView()
    }

    /** The item list (setItems) of the last menu dialog shown, clicking row [which]. */
    private fun pickItem(which: Int) {
        // Waits for the latest plain dialog to be showing before choosing the item at position
        // which in its list.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).pick(which)
    }

    /**
     * nextStartedActivity consumes each intent as it is read, so polling it catches the first
     * intent the app starts after the tap. A later call then gets the next one.
     */
    private fun startedIntent(): Intent {
        lateinit var intent: Intent
        settle { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    @Test
    fun J070_supportHubLinks() {
        signInToMain()
        openTab(R.id.supportFragment)
        click(R.id.faqView)
        waitFor(R.id.faqFragment)
        back(R.id.supportFragment)
        click(R.id.supportInstructionsView)
        waitFor(R.id.documentFragment)
        back(R.id.supportFragment)
        click(R.id.supportChatView)
        waitFor(R.id.supportMessageFragment)
        back(R.id.supportFragment)
        // "Оплатить услуги": the app's payment tab, with the customer's contracts from the back end.
        click(R.id.supportPayView)
        waitFor(R.id.paymentFragment)
        settle { texts(screen).any { it.contains("10020000002") } }
        // All whitespace is removed before comparing, so the check holds whatever spacing the
        // layout puts between label, amount and currency.
        assertTrue(texts(screen).any { it.replace(Regex("\\s"), "") == "Баланс1520,50₽" })
        back(R.id.supportFragment)
        // The call button opens the dialer.
        click(R.id.callButton)
        assertEquals(Intent.ACTION_DIAL, startedIntent().action)
    }

    @Test
    fun J071_dialSupportOfCity() {
        signInToMain()
        openTab(R.id.supportFragment)
        click(R.id.supportContactView)
        waitFor(R.id.supportContactFragment)
        // Exactly three cities must load before their names are compared.
        val cities = rowsOf({ view(R.id.contactList) }, 3)
        assertEquals(listOf("Москва", "Санкт-Петербург", "Казань"), cities.map { it.text(R.id.cityView) })
        // The customer's own city is offered on top.
        assertEquals("Санкт-Петербург +7 (812) 200-30-40", text(R.id.actualPhone))
        click(R.id.actualContractCard)
        startedIntent().let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            // The dial intent carries the displayed number as a tel: URI, formatting included.
            assertEquals("tel:+7 (812) 200-30-40", it.data.toString())
        }
        // The third row is the last city, and tapping it dials that city's own number.
        touch(cities[2])
        assertEquals("tel:+7 (843) 300-40-50", startedIntent().data.toString())
    }

    @Test
    fun J072_faq() {
        signInToMain()
        openTab(R.id.supportFragment)
        click(R.id.faqView)
        waitFor(R.id.faqFragment)
        val pager = view<ViewPager2>(R.id.viewPager)
        // The first FAQ page must hold exactly two questions before the rows are read.
        val setup = rowsOf({ pageList(pager, 0, R.id.list) }, 2)
        assertEquals("Как поставить объект на охрану?", setup[0].text(R.id.questionView))
        assertEquals("Зоны добавляет инженер при подключении; напишите нам, если нужна новая.", setup[1].text(R.id.answerView))
        // The progress bar is hidden once the questions have loaded.
        assertEquals(View.GONE, view<View>(R.id.progressBar).visibility)
        // The second page holds the other published questions; the withdrawn one is left out.
        pager.currentItem = 1
        // The second page is bound only after the pager moves to it, which is why pageList can
        // return null and rowsOf polls it.
        val others = rowsOf({ pageList(pager, 1, R.id.list) }, 2)
        assertEquals(listOf("Как оплатить договор?", "Где посмотреть историю событий?"), others.map { it.text(R.id.questionView) })
    }

    private fun openDocuments(): List<View> {
        signInToMain()
        openTab(R.id.supportFragment)
        click(R.id.supportInstructionsView)
        waitFor(R.id.documentFragment)
        // Returns the document rows once exactly two documents have loaded.
        return rowsOf({ view(R.id.listDocuments) }, 2)
    }

    @Test
    fun J073_documentsList() {
        val docs = openDocuments()
        assertEquals("Договоры", docs[0].text(R.id.typeView))
        assertEquals("Договор оказания услуг", docs[0].text(R.id.nameView))
        // infoView starts with the file format and a comma; whatever follows is not checked.
        assertTrue(docs[0].text(R.id.infoView).startsWith("PDF, "))
        assertEquals("Инструкции", docs[1].text(R.id.typeView))
        assertTrue(docs[1].text(R.id.infoView).startsWith("PNG, "))
    }

    @Test
    fun J074_viewAndShareDocument() {
        touch(openDocuments()[0].findViewById<View>(R.id.docLayout))
        waitFor(R.id.documentInfoFragment)
        // The progress bar disappears once the download has finished, and only then is the PDF's
        // page count read.
        settle { view<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(3, view<PDFView>(R.id.pdfView).pageCount)
        // The menu's one entry shares the downloaded file.
        click(R.id.menuButton)
        pickItem(0)
        val chooser = startedIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is shared through the app's provider authority, under a documents path, not as
        // a raw file path.
        assertEquals("content://com.cyrafen.krona.provider/documents/dogovor.pdf", stream.toString())
        // The downloaded copy is stored in filesDir/documents. "/Type /Page " is how a PDF marks a
        // page object, so finding it shows that real PDF content was saved.
        assertTrue(File(activity.filesDir, "documents/dogovor.pdf").readText().contains("/Type /Page "))
    }

    @Test
    fun J074_missingDocumentShowsError() {
        // The documents' server doesn't have the file: its address answers 404.
        System.setProperty("krona.documentsUrl", backend.url("/missing"))
        touch(openDocuments()[0].findViewById<View>(R.id.docLayout))
        waitFor(R.id.documentInfoFragment)
        // ErrorDialog is a plain dialog, not a dialog destination, so it is found through
        // ShadowDialog's list of shown dialogs.
        settle { ShadowDialog.getShownDialogs().any { it is ErrorDialog && it.isShowing } }
        val error = ShadowDialog.getShownDialogs().last { it is ErrorDialog && it.isShowing }
        assertEquals(activity.getString(R.string.error), error.findViewById<TextView>(R.id.dialogSuccessTitle).text.toString())
        assertEquals(View.GONE, view<View>(R.id.progressBar).visibility)
        // After the failure the progress bar is hidden and the app stays on the document screen
        // instead of navigating away.
        assertScreen(R.id.documentInfoFragment)
    }

    /** The appeal screen, from the support hub. */
    private fun openAppeal() {
        signInToMain()
        openTab(R.id.supportFragment)
        click(R.id.supportChatView)
        waitFor(R.id.supportMessageFragment)
    }

    /**
     * Reads the appeals recorded in the back end's state, or an empty list if the section does not
     * exist.
     */
    private fun appeals() = backend.state.section("appeals")?.asJsonArray?.map { it.asJsonObject }.orEmpty()

    @Test
    fun J075_writeAppeal() {
        openAppeal()
        // The send button is disabled while the text is empty.
        assertFalse(view<View>(R.id.sendButton).isEnabled)
        // The current facility is the appeal's facility until another is chosen.
        settle { view<TextView>(R.id.idObjectView).visibility == View.VISIBLE }
        type(R.id.emailInputText, "Не приходят уведомления о постановке на охрану.")
        // Ticking adminCheck is what makes send_to_chief 1 in the appeal sent below.
        click(R.id.adminCheck)
        click(R.id.sendButton)
        assertEquals(activity.getString(R.string.support_message_send_message_info), waitForAlert().message())
        val appeal = appeals().single()
        assertEquals("Не приходят уведомления о постановке на охрану.", appeal["body"].asString)
        assertEquals(1, appeal["send_to_chief"].asInt)
        // No facility was chosen, so the appeal carries the current facility, 101.
        assertEquals(101, appeal["facility"].asInt)
    }

    @Test
    fun J076_chooseThemeAndFacility() {
        openAppeal()
        click(R.id.themeLayout)
        waitFor(R.id.infoOfMessageDialog)
        // The theme sheet must list four themes. The third is picked, and its name must then show
        // on the form.
        val themes = rowsOf({ dialogView().findViewById(R.id.themeAppealList) }, 4)
        assertEquals("Неисправность оборудования", themes[2].text(R.id.nameView))
        touch(themes[2])
        waitFor(R.id.supportMessageFragment)
        assertEquals("Неисправность оборудования", text(R.id.themeOfAppealView))
        click(R.id.objectLayout)
        waitFor(R.id.infoOfMessageDialog)
        // The facility sheet reuses the same list view and holds two facilities. The second one
        // gives facility 102 below.
        val facilities = rowsOf({ dialogView().findViewById(R.id.themeAppealList) }, 2)
        touch(facilities[1])
        waitFor(R.id.supportMessageFragment)
        type(R.id.emailInputText, "Не работает датчик в прихожей.")
        click(R.id.sendButton)
        waitForAlert()
        val appeal = appeals().single()
        assertEquals(7, appeal["title"].asInt)
        assertEquals("Неисправность оборудования", appeal["theme"].asString)
        assertEquals(102, appeal["facility"].asInt)
        // Back on the hub, which the theme and facility sheets had cleared.
        alert().press()
        back(R.id.supportFragment)
        click(R.id.faqView)
        waitFor(R.id.faqFragment)
    }

    @Test
    fun J013_tourFromSupportGoesBackToSupport() {
        signInToMain()
        openTab(R.id.supportFragment)
        click(R.id.onBoardingView)
        waitFor(R.id.onBoardingFragment)
        // Before the last tour page, the button reads close.
        assertEquals(activity.getString(R.string.close), text(R.id.resumeButton))
        // Swiped on to the last of the three pages, the button reads "understood".
        swipe(view(R.id.onBoardingViewPager), 0.9f, 0.1f)
        swipe(view(R.id.onBoardingViewPager), 0.9f, 0.1f)
        // Two swipes move from page 0 to page 2, the third and last page.
        assertEquals(2, view<ViewPager2>(R.id.onBoardingViewPager).currentItem)
        assertEquals(activity.getString(R.string.understand), text(R.id.resumeButton))
        click(R.id.resumeButton)
        waitFor(R.id.supportFragment)
    }

    /** A file the customer picks in the gallery: a content Uri the picker hands back. */
    class PickedFiles : ContentProvider() {
        /**
         * The provider only answers queries. Each query returns one row whose display name is the
         * URI's last segment, so the app sees the picked file's name. The file bytes come from the
         * stream registered in attach.
         */
        override fun onCreate() = true
        /**
         * Every URI reports the same generic MIME type, whatever the file name.
         */
        override fun getType(uri: Uri) = "application/octet-stream"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Writes are not supported: insert returns null, and delete and update change no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Attaches [name] with [content] as a user does: the clip, the gallery, the picked file. */
    private fun attach(name: String, content: String) {
        // The authority test.picked matches the provider registered in setUpPicker, which
        // therefore has to run first.
        val uri = Uri.parse("content://test.picked/$name")
        // The resolver shadow serves these bytes whenever the app opens the URI.
        shadowOf(activity.contentResolver).registerInputStream(uri, content.byteInputStream())
        // A moment passes since the last tap on the clip (its clicks are debounced).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(R.id.addFileView)
        // The second entry of the attach menu is the gallery picker.
        pickItem(1)
        // The picker request is taken from the shadow, and the picked URI is returned to it with
        // RESULT_OK, as if the user had chosen a file.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle { true }
    }

    private fun setUpPicker() {
        // The read permission is granted in advance, so the app does not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers PickedFiles under the test.picked authority, so the app can query names for
        // the picked URIs.
        Robolectric.setupContentProvider(PickedFiles::class.java, "test.picked")
    }

    @Test
    fun J077_attachAndRemoveFiles() {
        setUpPicker()
        openAppeal()
        attach("plan.pdf", "%PDF-1.4 plan")
        val files = rowsOf({ view(R.id.fileList) }, 1)
        assertEquals("plan.pdf", files[0].text(R.id.nameFileView))
        // The upload happens as soon as the file is attached, and the back end stores exactly one
        // entry under the picked name.
        val upload = backend.state.section("uploads")!!.asJsonArray.single().asJsonObject
        assertEquals("plan.pdf", upload["name"].asString)
        // Removing the file deletes it on the file server and hides the list.
        touch(files[0].findViewById<View>(R.id.deleteButton))
        settle { view<View>(R.id.fileList).visibility == View.GONE }
        // Deleting the attachment also removes it from the back end's uploads, leaving that
        // section empty.
        assertEquals(0, backend.state.section("uploads")!!.asJsonArray.size())
    }

    @Test
    fun J077_attachFileWithUpperCaseExtension() {
        setUpPicker()
        openAppeal()
        // An upper-case extension is accepted, and the name is shown and uploaded exactly as
        // picked.
        attach("PLAN.PDF", "%PDF-1.4 plan")
        val files = rowsOf({ view(R.id.fileList) }, 1)
        assertEquals("PLAN.PDF", files[0].text(R.id.nameFileView))
        val upload = backend.state.section("uploads")!!.asJsonArray.single().asJsonObject
        assertEquals("PLAN.PDF", upload["name"].asString)
    }

    /**
     * Counts the signed-in customer's entries of this kind whose read_at is JSON null.
     */
    private fun unread(kind: String) = backend.state.section(kind)!!.asJsonObject["ivanov@mail.example"].asJsonArray
        .count { it.asJsonObject["read_at"].isJsonNull }

    @Test
    fun J078_messagesAndNotificationsPaged() {
        signInToMain()
        openTab(R.id.chatFragment)
        // Opened straight from the main screen: the tabs, each badge the back end's count of unread ones.
        val tabs = view<TabLayout>(R.id.tabLayout)
        settle { tabs.tabCount == 2 }
        assertEquals(listOf("Уведомления", "Сообщения"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        // Each tab's badge must equal the unread count in the back end. A missing badge gives
        // null, and the check fails.
        assertEquals(listOf(unread("notifications"), unread("messages")), (0..1).map { tabs.getTabAt(it)!!.badge?.number })
        val pager = view<ViewPager2>(R.id.viewPager)
        // The first page of notifications holds ten items. The first is unread and the fourth
        // already read.
        val notifications = rowsOf({ pageList(pager, 0, R.id.messageList) }, 10)
        assertEquals("Кратко: уведомление 1", notifications[0].text(R.id.bodyView))
        assertEquals(View.VISIBLE, notifications[0].findViewById<View>(R.id.unreadView).visibility)
        assertEquals(View.GONE, notifications[3].findViewById<View>(R.id.unreadView).visibility)
        // Scrolling to the end loads the second page.
        val list = pageList(pager, 0, R.id.messageList)!!
        // A large scroll reaches the end of the list. The count rising from 10 to 11 shows that
        // the next page was requested and added.
        list.scrollBy(0, 100_000)
        settle { list.adapter!!.itemCount == 11 }
        pager.currentItem = 1
        // Messages load for their own tab once the pager moves to it.
        settle { pageList(pager, 1, R.id.messageList)?.adapter?.itemCount == 10 }
        assertEquals("Сообщение 1", rows(pageList(pager, 1, R.id.messageList)!!)[0].text(R.id.bodyView))
    }

    @Test
    fun J079_readMessageAndOpenItsLink() {
        signInToMain()
        openTab(R.id.chatFragment)
        val pager = view<ViewPager2>(R.id.viewPager)
        rowsOf({ pageList(pager, 0, R.id.messageList) }, 10)
        pager.currentItem = 1
        // The notification list is awaited first, as the other test does, and then the first
        // message on the second tab is opened.
        touch(rowsOf({ pageList(pager, 1, R.id.messageList) }, 10)[0])
        waitFor(R.id.messageDialog)
        val dialog = dialogView()
        assertEquals("Сообщение 1", dialog.text(R.id.titleMessageView))
        assertEquals("Текст сообщения 1.", dialog.text(R.id.infoView))
        // Read on the back end: one unread message is left.
        val message = backend.state.section("messages")!!.asJsonObject["ivanov@mail.example"].asJsonArray[0].asJsonObject
        // Opening the message marks it read on the back end, so its read_at is no longer null.
        assertFalse(message["read_at"].isJsonNull)
        // The link button opens the message's address.
        touch(dialog.findViewById<View>(R.id.urlButton))
        startedIntent().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://lk.provider.example/pay/", it.data.toString())
        }
    }

    @Test
    fun errorPaths_appealAndFiles() {
        setUpPicker()
        openAppeal()
        // A text of blanks is refused by the back end with its field message.
        type(R.id.emailInputText, "   ")
        click(R.id.sendButton)
        assertEquals("Напишите текст обращения.", waitForAlert().message())
        // The alert is dismissed so that the next waitForAlert finds the next alert, not this one.
        waitForAlert().press()
        assertTrue(appeals().isEmpty())
        // A file type the app doesn't send.
        attach("notes.txt", "text")
        // A .txt file brings up the allowed-extensions message instead of being attached.
        assertEquals(activity.getString(R.string.support_message_available_extensions), waitForAlert().message())
        waitForAlert().press()
        // An empty file: the file server refuses it, the screen says so and lists nothing.
        attach("empty.pdf", "")
        // The empty file is refused at upload, the alert names it, and the file list stays hidden.
        assertEquals(activity.getString(R.string.support_message_error_file_uploading, "empty.pdf"), waitForAlert().message())
        assertEquals(View.GONE, view<View>(R.id.fileList).visibility)
    }
}
