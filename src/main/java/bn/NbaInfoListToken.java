package bn;

import com.winner.tool.toolsbox.bean.NBAInfoBean;

import java.util.ArrayList;

import u6cd.u5d0_2;

/**
 * Fixes ArrayList<NBAInfoBean> as the superclass type argument, so the match list type can be read
 * at runtime for parsing.
 */
public final class NbaInfoListToken extends u5d0_2<ArrayList<NBAInfoBean>> {
    NbaInfoListToken() {}
}
