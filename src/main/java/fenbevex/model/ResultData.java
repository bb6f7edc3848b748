package fenbevex.model;

/** What a result screen shows once its task has finished. */
public class ResultData {
}
