/*
 * Backs a notice-composition screen: it loads the communities the user may compose in, filters
 * channels by a search term, copies picked attachments from content URIs into the cache directory
 * and uploads them, then creates and publishes the notice. Each attachment is keyed by its view's
 * id in the files map. uploadFile first stores a placeholder with progress 1, and its coroutine
 * later replaces it with an entry holding the uploaded id, or null on failure, and progress 100.
 * createNotice reads that map, so it includes only finished uploads that have an id. Results and
 * errors reach the UI as LiveData values posted from coroutines.
 */
package za.co.d6.relay.viewModels

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import za.co.d6.optimihome.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.Channel
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.input.ComposeNoticeIn
import za.co.d6.relay.domain.useCases.CreateNoticeUseCase
import za.co.d6.relay.domain.useCases.PublishNoticeUseCase
import za.co.d6.relay.domain.useCases.UploadFileUseCase
import za.co.d6.relay.domain.useCases.UploadImageUseCase
import za.co.d6.relay.domain.useCases.profile.GetMeUseCase
import za.co.d6.relay.utils.EnvModeHelper
import za.co.d6.relay.utils.ExceptionHelper

/**
 * The application supplies the base context used to read content URIs, to reach the cache
 * directory and to turn exceptions into messages.
 */
class ContentCreationViewModel(
    application: Application,
    private val getMeUseCase: GetMeUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val uploadImageUseCase: UploadImageUseCase,
    private val createNoticeUseCase: CreateNoticeUseCase,
    private val publishNoticeUseCase: PublishNoticeUseCase
) : AndroidViewModel(application) {

    /** Used to assign unique view ids, which are used as keys in the files map below */
    @Volatile
    var fileCount = 0

    /**
     * Read by filterChannels as the text to match. A null value falls back to an empty string,
     * which matches every channel.
     */
    val searchTerm = MutableLiveData<String>()

    /** The list of available channels to choose from */
    val channels = MutableLiveData<ArrayList<Channel>>(arrayListOf())

    /** Selected channel uuids */
    val selectedIds = MutableLiveData<ArrayList<UUID>>(arrayListOf())

    /** Selected channel objects */
    val selectedChannels = MutableLiveData<ArrayList<Channel>>(arrayListOf())

    /** Channels whose names match the current search term */
    val filteredChannels = MutableLiveData<ArrayList<Channel>>(arrayListOf())

    var shownDataWarning = false

    /** The compose notice attachment list of files selected for upload */
    val files = MutableLiveData<LinkedHashMap<Int, FileUploader>>(linkedMapOf())

    /**
     * Holds one attachment's view, its server id (null while pending or after a failure) and its
     * progress. Only job is mutable, so the cancel handler can reach a coroutine that is launched
     * after the object is built.
     */
    class FileUploader(
        val view: View,
        val id: UUID?,
        val progress: Int = 0
    ) { var job: Job? = null }

    fun getCommunities() {
        val appContext = getApplication<Application>().baseContext
        viewModelScope.launch {
            try {
                // Get the user's communities and keep those the user may compose notices in
                val host = EnvModeHelper(appContext).appID
                // A failed Result or missing communities gives an empty list, so the UI receives
                // an empty post rather than an error.
                val communities = getMeUseCase.getMe(host).getOrNull()?.communities ?: listOf()
                // The qualified this is required because the local val communities shadows the
                // property of the same name.
                this@ContentCreationViewModel.communities.postValue(communities.filter { it.canComposeNotice })
            } catch (e: Exception) {
                val error = ExceptionHelper.handle(appContext, e)
                errorMessage.postValue(error)
            }
        }
    }

    /**
     * Registers the view in the files map, wires a cancel click and launches the copy and upload.
     * The view's tag picks the copy: the file and image constants copy raw bytes, and any other
     * tag decodes, rotates by EXIF and re-encodes as JPEG. callback goes unchanged to the upload
     * use case.
     */
    fun uploadFile(uri: Uri, view: View, callback: Any) {

        // Works on the map instance held by files, or on a new map if that is null. Later posts
        // hand the same instance back, so entries from earlier uploads stay in it.
        val fileMap = files.value ?: linkedMapOf()
        val noticeFile = FileUploader(view, null, 1)

        // Views without an id take the next counter value as a distinct key. For example, with
        // fileCount 2 the view gets id 2 and the counter becomes 3. A view that already has an id
        // keeps it and overwrites any earlier entry under that key.
        if (view.id == View.NO_ID) {
            view.id = fileCount
            fileCount += 1
        }

        // Track the given view object so a meaningful result may be uniquely associated
        fileMap[view.id] = noticeFile

        // The view must contain a container_in_progress child. A click before job is assigned
        // cancels nothing.
        view.findViewById<View>(R.id.container_in_progress).setOnClickListener {
            noticeFile.job?.cancel(CancellationException())
        }

        noticeFile.job = viewModelScope.launch {

            try {
                // The !! turns a null result from photoFromContentUri into an exception, which the
                // catch below records as a finished entry with no id.
                val file = when(view.tag) {
                    Globals.NOTICE_ATTACHMENT_TYPE_FILE -> fileFromContentUri(uri)
                    Globals.NOTICE_ATTACHMENT_TYPE_IMAGE -> imageFromContentUri(uri)
                    else -> photoFromContentUri(uri)
                }!!
                // This compares the tag with the attachment file type, so only a tag equal to that
                // constant goes through the file upload; every other tag goes through the image
                // upload.
                val id = when(view.tag) {
                    Globals.NOTICE_ATTACHMENT_TYPE_FILE -> uploadFileUseCase.uploadFile(file, callback).getOrNull()
                    else -> uploadImageUseCase.uploadImage(file, callback).getOrNull()
                }
                // This replaces the placeholder without carrying over the job reference. A null id
                // from a failed Result still gets progress 100, and createNotice skips it.
                val uploadedFile = FileUploader(view, id, 100)
                fileMap[view.id] = uploadedFile
                files.postValue(fileMap)
            } catch (exception: Exception) {
                Log.i("WTF_UPLOAD", exception.localizedMessage ?: exception.toString())
                // Cancellation from the click also lands here, so a cancelled upload ends as
                // progress 100 with a null id.
                val uploadedFile = FileUploader(view, null, 100)
                fileMap[view.id] = uploadedFile
                files.postValue(fileMap)
            }

        }
    }

    /**
     * selectedCommunity must be set before createNotice runs, because that method dereferences it
     * with !!.
     */
    val communities = MutableLiveData<List<Community>>()
    var selectedCommunity = MutableLiveData<Community>()

    /**
     * Receives the messages produced by ExceptionHelper for failures in getCommunities,
     * createNotice and publishNotice.
     */
    var errorMessage = MutableLiveData<String>()
    var noticeSent = MutableLiveData<Boolean>()
    /**
     * Builds the attachment list from finished uploads, creates the notice, and passes the new id
     * to publishNotice. The text block comes first, then the images, then the files. For example,
     * body text, six images and one file give three entries: text, an album of six medias, and the
     * file.
     */
    fun createNotice(title: String, body: String) {
        viewModelScope.launch {
            try {
                val images = ArrayList<JSONObject>()
                val namifiles = ArrayList<JSONObject>()

                val fileMap = files.value
                if (fileMap != null) {
                    for (fu in fileMap.values) {
                        // Entries that are still uploading or that failed have a null id and are
                        // left out silently.
                        fu.id?.let {
                            val notice = JSONObject()
                            if (fu.view.tag == Globals.NOTICE_ATTACHMENT_TYPE_FILE) {
                                notice.put("file_id", it)
                                namifiles.add(notice)
                            } else {
                                notice.put("image_id", it)
                                images.add(notice)
                            }
                        }
                    }
                }

                val attachments = ArrayList<JSONObject>()

                // Five or more images become one album whose medias carry only image_id. Four or
                // fewer each get their own type and stand alone.
                if (images.size > 4) {
                    val album = JSONObject()
                    album.put("type", Globals.NOTICE_TYPE_ALBUM)
                    album.put("medias", JSONArray(images))
                    attachments.add(album)
                } else {
                    for (image in images) {
                        image.put("type", Globals.NOTICE_TYPE_IMAGE)
                        attachments.add(image)
                    }
                }

                for (file in namifiles) {
                    file.put("type", Globals.NOTICE_TYPE_FILE)
                    attachments.add(file)
                }

                if (body.isNotEmpty()) {
                    val textBlock = JSONObject()
                    textBlock.put("type", Globals.NOTICE_TYPE_TEXT)
                    textBlock.put("media_type", Globals.MEDIA_TYPE_MARKDOWN)
                    textBlock.put("text", body)
                    // Inserted at index 0 so the text comes before every media entry added above.
                    attachments.add(0, textBlock)
                }

                // If no community is selected or the channel list is null, the resulting exception
                // is caught below and posted to errorMessage.
                val communityId = selectedCommunity.value!!.id
                val channelIds = selectedChannels.value!!.map{ it.id }
                val composition = ComposeNoticeIn(communityId, channelIds, title, attachments)
                val noticeId = createNoticeUseCase.createNotice(composition)
                if (noticeId.isSuccess) {
                    // Publishing only starts after the notice was created successfully. A failed
                    // creation sets noticeSent to false and is reported through errorMessage.
                    publishNotice(noticeId.getOrNull()!!)
                } else {
                    noticeSent.postValue(false)
                    // Rethrows the creation failure so the catch block posts its message.
                    noticeId.getOrThrow()
                }
            } catch (e: Exception) {
                val error = ExceptionHelper.handle(getApplication<Application>().baseContext, e)
                errorMessage.postValue(error)
            }
        }
    }

    /**
     * Runs in its own coroutine, so createNotice returns before publishing ends. A failed Result
     * posts false to noticeSent, and a thrown exception posts to errorMessage instead.
     */
    fun publishNotice(id: UUID) {
        viewModelScope.launch {
            try {
                this@ContentCreationViewModel.noticeSent.postValue(
                    publishNoticeUseCase.publishNotice(id).getOrNull() ?: false
                )
            } catch (exception: Exception) {
                val error = ExceptionHelper.handle(getApplication<Application>().baseContext, exception)
                errorMessage.postValue(error)
            }
        }
    }

    /**
     * Posts a filtered copy of the list, or null when the list is null. Both sides are lowercased
     * in the root locale, so the term "Ne" keeps both "News" and "general".
     */
    fun filterChannels(list: ArrayList<Channel>?) {
        filteredChannels.postValue(list?.filter{ channel ->
            val nm = channel.name.lowercase(Locale.ROOT)
            val sr = searchTerm.value?:""
            nm.contains(sr.lowercase(Locale.ROOT))
        }?.toMutableList() as ArrayList<Channel>?)
    }

    /**
     * Decodes the full image, rotates it by its EXIF orientation and writes it as JPEG at quality
     * 100 into the cache directory. Returns null when the block below throws IOException.
     */
    @Throws(IOException::class)
    private fun photoFromContentUri(contentUri: Uri): File? {

        var degrees: Int = 0

        // Below API N the EXIF orientation is read from the uri path as a file path; from N onward
        // it is read from a stream opened through the content resolver.
        val exif = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ExifInterface(contentUri.path!!)
        } else {
            getApplication<Application>().baseContext.contentResolver.openInputStream(contentUri)!!.use { ExifInterface(it) }
        }
        with (exif) {
            degrees = exifToDegrees(getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
        }

        val matrix = Matrix()
        // preRotate on an identity matrix rotates the bitmap by degrees. With 0 the matrix stays
        // identity and the image keeps its orientation.
        if (degrees != 0) { matrix.preRotate(degrees.toFloat()) }

        try {
            val parcelFileDescriptor = getApplication<Application>().baseContext.contentResolver.openFileDescriptor(contentUri, "r")
            val fileDescriptor  = parcelFileDescriptor!!.fileDescriptor
            val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            val orientedImageBitmap = Bitmap.createBitmap(image,0,0, image.width, image.height, matrix, true)
            parcelFileDescriptor.close()

            val extension: String? = getFileExtension(getApplication<Application>().baseContext, contentUri)
            var uploadFileName = ""
            try {
                // The last path segment becomes the name. For example, /media/external/images/42
                // with MIME image/jpeg gives 42.jpg. A null path leaves only the extension as the
                // name.
                var segments = contentUri.path!!.split("/")
                uploadFileName = segments[segments.size -1]
            } catch(e: java.lang.Exception) {
            }
            uploadFileName += if (extension != null) ".${extension}" else ""

            val outputDir = getApplication<Application>().baseContext.cacheDir
            val outputFile = File(outputDir, uploadFileName)

            // createNewFile returns false when the file already exists. FileOutputStream then
            // truncates it, so repeated picks with the same name reuse one cache file.
            outputFile.createNewFile()

            try {
                val out = FileOutputStream(outputFile)
                orientedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return outputFile

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Copies the uri's bytes unchanged into the cache directory, named the same way as in
     * photoFromContentUri. The file is returned even when the copy throws, so it may be partial or
     * empty.
     */
    @Throws(IOException::class)
    private fun imageFromContentUri(contentUri: Uri): File {

        val extension: String? = getFileExtension(getApplication<Application>().baseContext, contentUri)
        var uploadFileName = ""
        try {
            val segments = contentUri.path!!.split("/")
            uploadFileName = segments[segments.size - 1]
        } catch(e: java.lang.Exception) {
        }
        uploadFileName += if (extension != null) ".${extension}" else ""

        val outputDir = getApplication<Application>().baseContext.cacheDir
        val outputFile = File(outputDir, uploadFileName)

        outputFile.createNewFile()

        try {
            val out = FileOutputStream(outputFile)
            val input = getApplication<Application>().baseContext.contentResolver.openInputStream(contentUri)
            if (input != null) {
                copy(input, out)

                try {
                    val exif = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        ExifInterface(contentUri.path!!)
                    } else {
                        ExifInterface(input!!)
                    }
                    val degrees = exifToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
                    val matrix = Matrix()
                    if (degrees != 0) { matrix.preRotate(degrees.toFloat()) }
                } catch (e: Exception) {
                }
            }

            out.flush()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return outputFile
    }

    /**
     * Copies raw bytes into the cache directory under the segment-plus-extension name and returns
     * the file whether or not the copy succeeded.
     */
    @Throws(IOException::class)
    private fun fileFromContentUri(contentUri: Uri): File {
        val extension: String? = getFileExtension(getApplication<Application>().baseContext, contentUri)
        var uploadFileName = ""
        try {
            var segments = contentUri.path!!.split("/")
            uploadFileName = segments[segments.size -1]
        } catch(e: java.lang.Exception) {
        }
        uploadFileName += if (extension != null) ".${extension}" else ""

        val dir = getApplication<Application>().baseContext.cacheDir
        val file = File(dir, "$uploadFileName")

        file.createNewFile()
        try {
            val out = FileOutputStream(file)
            val input = getApplication<Application>().baseContext.contentResolver.openInputStream(contentUri)
            if (input != null) { copy(input, out) }
            out.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return file
    }

    /**
     * Asks the content resolver for the MIME type and maps it to an extension. It returns null for
     * a missing or unknown type, and callers then add no extension.
     */
    private fun getFileExtension(context: Context, uri: Uri): String? {
        val contentResolver = getApplication<Application>().baseContext.contentResolver
        val mimeType = contentResolver.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    // Copies the stream in 8 KiB chunks until no more bytes are read
    @Throws(IOException::class)
    private fun copy(source: InputStream, target: OutputStream) {
        val buf = ByteArray(8192)
        var length: Int
        // For example, a stream of 20000 bytes is written as 8192, 8192 and then 3616 bytes.
        while (source.read(buf).also { length = it } > 0) {
            target.write(buf, 0, length)
        }
    }

    /**
     * Only the three plain rotation codes map to degrees. NORMAL, the mirrored and the transposed
     * orientations all give 0, so those images are not rotated.
     */
    private fun exifToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

}
