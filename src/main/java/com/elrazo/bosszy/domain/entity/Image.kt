/*
 * Holds three size variants of one image as strings, each defaulting to emptyString, and writes
 * them to a Parcel in small, normal, big order.
 */
package com.elrazo.bosszy.domain.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.elrazo.bosszy.presentation.utils.view.emptyString

@SuppressLint("ParcelCreator")
data class Image(
    val small: String = emptyString,
    val normal: String = emptyString,
    val big: String = emptyString
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(small)
        parcel.writeString(normal)
        parcel.writeString(big)
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them; Shot also reads an Image from
     * the middle of its own Parcel, so the count and order must stay fixed.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel) = Image(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
