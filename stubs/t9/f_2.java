// Plain stand-in for the User Messaging Platform's ConsentRequestParameters (named t9.f_2 by the
// callers) and its Builder (a_2; a = tag for under age of consent).
package t9;

public class f_2 {
    public static class a_2 {
        public boolean a;
    }

    public final boolean tagForUnderAgeOfConsent;

    public f_2(a_2 builder) {
        this.tagForUnderAgeOfConsent = builder.a;
    }
}
