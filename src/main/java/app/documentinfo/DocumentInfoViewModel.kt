package app.documentinfo

import androidx.lifecycle.ViewModel

/**
 * View model of one opened document, built for its full url (the fragment passes it as the Koin
 * parameter).
 */
class DocumentInfoViewModel(val documentUrl: String) : ViewModel()
