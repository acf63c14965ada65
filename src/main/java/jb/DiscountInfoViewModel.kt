/*
 * Passes its CardRepository to BaseViewModel and also exposes it publicly.
 */
package jb

import repository.CardRepository
import ui.base.BaseViewModel

class DiscountInfoViewModel(val repository: CardRepository) : BaseViewModel(repository)
