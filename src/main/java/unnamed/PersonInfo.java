package unnamed;

import androidx.core.graphics.drawable.IconCompat;

/**
 * The fields of an android.app.Person, as KioskUtils.toPerson and fromPerson copy them.
 */
public final class PersonInfo {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;
}
