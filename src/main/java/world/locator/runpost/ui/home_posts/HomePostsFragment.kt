/*
 * Shows a scrolling list of news board categories, with a progress indicator and an error text,
 * all fed from an activity-scoped HomePostViewModel. The view and its RecyclerView are set up in
 * onCreateView, and onViewCreated then starts collectors that push each flow's values into the
 * adapter and the views.
 */
package world.locator.runpost.ui.home_posts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import world.locator.runpost.app.App
import world.locator.runpost.common.mvvm.CommonFactory
import world.locator.runpost.common.mvvm.CommonFragment
import world.locator.runpost.databinding.HomePostsFragmentBinding
import world.locator.runpost.ui.home_posts.adapter.NewsBoardCategoryAdapter
import world.locator.runpost.ui.utils.UiUtils

class HomePostsFragment : CommonFragment<HomePostViewModel>() {

    private lateinit var binding: HomePostsFragmentBinding

    /**
     * Built lazily once per fragment instance, so the same adapter is reattached whenever the view
     * is recreated.
     */
    private val adapter: NewsBoardCategoryAdapter by lazy {
        NewsBoardCategoryAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reassigned on every view creation; the lateinit binding throws if it is read before this
        // runs.
        binding = HomePostsFragmentBinding.inflate(inflater, container, false)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flow gets its own block because collect suspends, so a second collect placed after
        // the first in one block would never start.
        UiUtils.repeatOnStarted(this) { viewModel.newsBoardCategories.collect { adapter.setItems(it) } }
        UiUtils.repeatOnStarted(this) { viewModel.loading.collect { binding.progressCircular.isVisible = it } }
        UiUtils.repeatOnStarted(this) {
            viewModel.errorMessage.collect {
                // An empty message hides the error view; any other text shows it.
                binding.errorView.isVisible = it.isNotEmpty()
                binding.errorView.text = it
            }
        }
    }

    override fun provideViewModel(): HomePostViewModel {
        // Scoping to the activity returns the same ViewModel instance for fragments of that
        // activity and keeps it across recreations of this fragment's view.
        return ViewModelProvider(requireActivity(), CommonFactory(requireActivity().application as App))
            .get(HomePostViewModel::class.java)
    }
}
