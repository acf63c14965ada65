package ui.dialogs.infoOfMessage

import util.orTrue
// Uses the cached themes when present, otherwise loads them from the repository.
suspend fun getTheme(vm: InfoOfMessageViewModel) {
    // Assigning value must happen on the main thread, as LiveData requires.
    vm.themeLiveData.value = if (!vm.themes?.isEmpty().orTrue()) {
        vm.themes
    } else {
        vm.repository.getTheme()
    }
}
