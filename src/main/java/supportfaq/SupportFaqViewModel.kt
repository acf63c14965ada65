package supportfaq

import repository.SupportRepository
import ui.base.BaseViewModel

/**
 * View model of the FAQ screen (destination faqFragment, whose screen class is not in the code).
 */
class SupportFaqViewModel(repository: SupportRepository) : BaseViewModel(repository)
