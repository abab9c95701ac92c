package a9;

/** An entry of the WeChat file clean list, under its short name. */
public interface a_2 {
}
