// Plain stand-in for Google Mobile Ads' AdRequest and its Builder: an ad request that carries
// nothing, since no ad is ever loaded here.
package admob;

public class AdLoadRequest {
    public static class Builder {
    }

    public AdLoadRequest(Builder builder) {
    }
}
