/*
 * Holds a user's name, avatar string, username and location, and parcels them as four strings in
 * that order.
 */
package com.elrazo.bosszy.domain.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.elrazo.bosszy.presentation.utils.view.emptyString

@SuppressLint("ParcelCreator")
data class User(
    val name: String?,
    val avatarUrl: String = emptyString,
    val username: String?,
    val location: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
        parcel.writeString(username)
        parcel.writeString(location)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Reads in the same order writeToParcel wrote. Reordering one side without the other
         * shifts every field. Shot also reads a User from the middle of its own Parcel through
         * this method.
         */
        override fun createFromParcel(parcel: Parcel) = User(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
