/*
 * Lets Glide treat a Firebase StorageReference as an image source. registerComponents appends a
 * factory that always returns the one shared Loader. The Loader keys Glide's cache on the
 * reference and gives each request a new Fetcher. The Fetcher downloads the whole object into
 * memory and wraps the bytes in an InputStream for Glide's decoders.
 */
package cz.mitalor.app.common.ext

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.StorageReference
import java.io.InputStream

/**
 * Lets Glide load [StorageReference]s (see [loadImageFromFirebaseStorage]); declared in the manifest.
 */
class StorageReferenceGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append adds this loader after any loaders already registered for StorageReference, so
        // those are tried first.
        registry.append(StorageReference::class.java, InputStream::class.java, LoaderFactory)
    }

    private object LoaderFactory : ModelLoaderFactory<StorageReference, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StorageReference, InputStream> = Loader
        override fun teardown() {}
    }

    private object Loader : ModelLoader<StorageReference, InputStream> {
        override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(ObjectKey(model), Fetcher(model))

        override fun handles(model: StorageReference) = true
    }

    private class Fetcher(private val reference: StorageReference) : DataFetcher<InputStream> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                // Tasks.await blocks until the download ends and throws if the task failed;
                // getBytes fails for objects over MAX_IMAGE_SIZE.
                callback.onDataReady(Tasks.await(reference.getBytes(MAX_IMAGE_SIZE)).inputStream())
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {}
        override fun cancel() {}
        override fun getDataClass() = InputStream::class.java
        override fun getDataSource() = DataSource.REMOTE
    }
}

/**
 * 5L * 1024 * 1024 = 5,242,880 bytes; the L suffix keeps the arithmetic in Long, the type getBytes
 * takes.
 */
private const val MAX_IMAGE_SIZE = 5L * 1024 * 1024
