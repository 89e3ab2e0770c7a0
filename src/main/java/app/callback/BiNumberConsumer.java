package app.callback;

/**
 * Interface cơ bản cho các callback nhận hai giá trị số.
 */
public interface BiNumberConsumer {

    /**
     * Xử lý khi có hai giá trị số.
     *
     * @param firstNumber  tham số thứ nhất
     * @param secondNumber tham số thứ hai
     */
    void accept(
            Number firstNumber,
            Number secondNumber
    );
}
