package fenbevex.model;

/** What a progress screen shows while its task runs. */
public class ProgressData {
}
