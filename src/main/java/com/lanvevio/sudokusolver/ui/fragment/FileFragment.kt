/*
 * Fragment that inflates fragment_file through data binding and returns its root. Being a
 * DaggerFragment, it has viewModelFactory injected when it is attached, before onCreateView runs.
 */
package com.lanvevio.sudokusolver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DynamicInfoBinding
import com.lanvevio.sudokusolver.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The file screen: fragment_file with its DynamicInformation.
 */
class FileFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<DynamicInfoBinding>(inflater, R.layout.fragment_file, container, false).root
}
