/* Stand-in for the banner library's page-click listener (com.stay4it.banner, not served by any registry). */
package com.stay4it.banner.a;

public interface a {
    void a(int position);
}
