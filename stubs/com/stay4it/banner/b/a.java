/* Stand-in for the banner library's image loader (com.stay4it.banner, not served by any registry). */
package com.stay4it.banner.b;

import android.content.Context;
import android.widget.ImageView;

public abstract class a {
    /** Shows the banner item path in imageView. */
    public abstract void a(Context context, Object path, ImageView imageView);
}
