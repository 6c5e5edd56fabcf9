/*
 * Carries the generic type ArrayList<NBAInfoBean> at runtime for Gson deserialization.
 */
package bn;

import com.winner.tool.toolsbox.bean.NBAInfoBean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class NbaInfoListToken extends TypeToken<ArrayList<NBAInfoBean>> {
    NbaInfoListToken() {}
}
