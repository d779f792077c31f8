// Stand-in for iFlytek speech (com.iflytek.cloud.SpeechError): a speech failure; the stand-in never fails.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
