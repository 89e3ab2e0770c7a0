/*
 * Message type with count, timestamp and flags fields that a generic message runtime drives
 * through dynamicMethod to get new instances, builders, the default instance and schema info. The
 * static block registers the shared default instance with LiteMessage when the class loads.
 */
package app.sticker2;

public final class ProtoConfigMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoConfigMessage DEFAULT_INSTANCE = new ProtoConfigMessage();
    private int count;
    private long timestamp = -1;
    private int flags;


    // region dynamicMethod
    @Override
    public final Object dynamicMethod(int dynamicMethodId, Object arg) {
        // Ids are shifted down by one before the switch, so caller id 4 reaches case 3 and gets a
        // new message; any unhandled id returns null.
        int dynamicMethodId2 = dynamicMethodId - 1;
        switch (dynamicMethodId2) {

            case 3:

                return new ProtoConfigMessage();

            case 4:

                return new ProtoConfigMessageBuilder();

            case 5:

                return DEFAULT_INSTANCE;

            case 0:

                return (byte) 1;

            case 2:

                // The schema entry pairs the default instance with ConfigValueVerifier.INSTANCE
                // for checking field values.
                Object[] objects = {"", "", ConfigValueVerifier.INSTANCE, ""};
                ProtoConfigMessage protoConfigMessage = DEFAULT_INSTANCE;
                return new MessageInfo(protoConfigMessage, "", objects);
        }

        return null;
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // endregion

    static {
        LiteMessage.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }


}
