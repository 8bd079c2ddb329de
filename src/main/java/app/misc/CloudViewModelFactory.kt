package app.misc

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnoren.file.explorer.manager.base.util.CloudDataRepository

/**
 * Like DataViewModelFactory, but hands the view model the cloud repository
 * (CloudDataRepository.getInstance) through its one-argument constructor.
 */
class CloudViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = CloudDataRepository.getInstance(context)
        return modelClass.getConstructor(CloudDataRepository::class.java).newInstance(repository)
    }
}
