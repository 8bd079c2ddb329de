package app.misc

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnoren.file.explorer.manager.base.model.data.CleanerDataRepository

/**
 * Like DataViewModelFactory, but hands the view model the cleaner repository
 * (CleanerDataRepository.getInstance), through its one-argument constructor that takes it or one
 * of its supertypes.
 */
class AnalyzeViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = CleanerDataRepository.getInstance(context)
        val constructor = modelClass.constructors.first {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(repository.javaClass)
        }
        return modelClass.cast(constructor.newInstance(repository))!!
    }
}
