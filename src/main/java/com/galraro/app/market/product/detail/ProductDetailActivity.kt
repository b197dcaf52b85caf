/*
 * Shows a product's specs and history tabs: onCreate reads the slug, start page and device flag
 * from the extras written by createIntent and hands them to the data binding. The tab layout is
 * tied to the pager so its tabs follow the pager's pages.
 */
package com.galraro.app.market.product.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ActivityProductDetailBinding
import io.reactivex.disposables.CompositeDisposable
import androidx.appcompat.app.AppCompatActivity

class ProductDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityProductDetailBinding
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityProductDetailBinding>(this, R.layout.activity_product_detail)!!

        setSupportActionBar(binding.toolbar)
        val slug = intent.getStringExtra("extra_slug")

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.slug = slug
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // open on the history page when requested
        if (savedInstanceState == null && intent.getIntExtra("extra_page", 0) == 1) {
            // Only reached when savedInstanceState is null, so a recreated screen is not forced
            // back to this page.
            binding.page = 1
        }

        binding.device = intent.getBooleanExtra("extra_device", false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The up arrow finishes this activity rather than starting a parent.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        disposable.clear()
    }

    companion object {

        /**
         * A launchPage of 1 opens on history; any other value leaves the first page.
         */
        fun createIntent(context: Context, slug: String, launchPage: Int, device: Boolean): Intent {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("extra_slug", slug)
            intent.putExtra("extra_page", launchPage)
            intent.putExtra("extra_device", device)
            return intent
        }
    }
}
