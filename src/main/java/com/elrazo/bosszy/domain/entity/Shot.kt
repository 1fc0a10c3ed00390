/*
 * Represents a shot with its title, id, image, author and optional counters, and flattens it into
 * a Parcel. The image and user are written inline through their own writeToParcel and read back
 * through their own createFromParcel at the same position. Field order in the write and read
 * methods must therefore match exactly.
 */
package com.elrazo.bosszy.domain.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Shot(
    val title: String?,
    var id: String?,
    var image: Image,
    var user: User,
    var description: String? = null,
    var likesCount: Int? = null,
    var viewsCount: Int? = null,
    var bucketCount: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(id)
        // Writes the nested objects inline rather than as separate Parcelables, so
        // createFromParcel must read them at exactly this point.
        image.writeToParcel(parcel, 0)

        user.writeToParcel(parcel, 0)
        parcel.writeString(description)
        // Each nullable count is preceded by a flag: 1 followed by the value, or 0 alone. For
        // example, likesCount 5 writes 1,5 and null writes just 0.
        if (likesCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(likesCount!!)
        } else {
            parcel.writeInt(0)
        }
        if (viewsCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(viewsCount!!)
        } else {
            parcel.writeInt(0)
        }
        if (bucketCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(bucketCount!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Shot> {
        override fun createFromParcel(parcel: Parcel) = Shot(
            parcel.readString(),
            parcel.readString(),
            Image.createFromParcel(parcel),
            User.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<Shot?> {
            return arrayOfNulls(size)
        }
    }
}
