package unnamed;

import com.google.gson.reflect.TypeToken;
import com.prilavio.utils.BlackList;

import java.util.ArrayList;

/**
 * Gson type of the stored black list.
 */
public class BlackListRemoveToken extends TypeToken<ArrayList<BlackList>> {
}
