// Stand-in for the string decoder that SplashLoginActivitY calls; the real one is not part of this
// program. It decodes nothing: every string comes back empty, so the screen opens and runs but
// cannot validate a code.
package uff9eu2bcu2cau2beufe73u2be.u640u2beu2beu2beu2cbu2ce.u5d9u1d54u2bcufe73u1427u1d35.u2bcu2071u1d35u1d62u674u1d62.u2cbu1d4eu2d1u1427u2cf.u2c8u2bbu2bbu2cbu2071u2d1;

public final class u2bfu2bbu2c6u1d62u2c6u2be {

    private u2bfu2bbu2c6u1d62u2c6u2be() {}

    public static String ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(String data, String key) {
        return "";
    }
}
