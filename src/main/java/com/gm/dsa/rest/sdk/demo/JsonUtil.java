/*
 * Loads fixture resources from the classpath and turns them into response objects for the demo
 * SDKs. convertJsonToResponse reads a resource into one string and parses it with JsonConverter.
 * Its four-argument form tries a per-model resource name first and relies on an exception to fall
 * back to the generic one. The class also offers an XML variant based on Simple's Persister and a
 * helper that reads a resource as raw text through the file system. timeOut is the pause the demo
 * SDKs sleep before each answer.
 */
package com.gm.dsa.rest.sdk.demo;

import com.gm.dsa.rest.sdk.callbacks.BaseResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import unnamed.JsonConverter;

public class JsonUtil {

    /**
     * In milliseconds, because it is passed straight to Thread.sleep.
     */
    public static final int timeOut = 500;

    /**
     * Deserialization errors are printed and the method returns null. A missing resource makes the
     * reader construction throw a NullPointerException outside the try block.
     */
    public static <T extends BaseResponse> T buildXmlStringFromFileResource(String resourceName, Class<T> clazz) {
        InputStream inputStream = DemoLiveAuthSDK.class.getClassLoader().getResourceAsStream(resourceName);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        Serializer serializer = new Persister();
        T result = null;
        try {
            result = serializer.read(clazz, reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lines are joined with no separator, so the text reaches the parser without line breaks. A
     * missing resource gives a null stream, and the resulting NullPointerException escapes because
     * only IOException is caught. The four-argument overload depends on that exception.
     */
    public static <T extends BaseResponse> T convertJsonToResponse(String resourceName, Class<T> clazz) {
        JsonConverter converter = new JsonConverter();
        BufferedReader in = null;
        StringBuilder builder = new StringBuilder();
        try {
            InputStream inputStream = DemoLiveAuthSDK.class.getClassLoader().getResourceAsStream(resourceName);
            in = new BufferedReader(new InputStreamReader(inputStream));
            String str;
            while ((str = in.readLine()) != null) {
                builder.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If an IOException stops reading partway, the text read so far is still parsed.
        return converter.fromJson(builder.toString(), clazz);
    }

    /**
     * The model's own fixture, named by its year and model ("accessories_2019_escalade.json"), or
     * the generic one ("accessories.json") when it has none.
     */
    public static <T extends BaseResponse> T convertJsonToResponse(String name, String modelYear, String model, Class<T> clazz) {
        try {
            // Only the model is lower-cased, and the year is used as given. String.valueOf turns a
            // null model into "null", and string concatenation does the same for a null year, so a
            // missing value produces a name such as accessories_2019_null.json.
            return convertJsonToResponse(name + "_" + modelYear + "_" + String.valueOf(model).toLowerCase() + ".json", clazz);
        } catch (Exception e) {
            // Any exception, including a parse error in an existing per-model file, leads here. A
            // failure on the generic name is not caught.
            return convertJsonToResponse(name + ".json", clazz);
        }
    }

    /**
     * Unlike the other helpers, this is an instance method. It resolves the resource URL to a file
     * path, so the resource must exist as a plain file. It also prints that path to standard
     * output.
     */
    public String buildJSONStringFromFileResource(String resourceName) throws IOException {
        ClassLoader classLoader = JsonUtil.class.getClassLoader();
        File file = new File(classLoader.getResource(resourceName).getFile());
        System.out.println(file.getAbsolutePath());
        FileReader fileReader = new FileReader(file.getAbsolutePath());
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null)
            stringBuilder.append(line);
        bufferedReader.close();
        return stringBuilder.toString();
    }
}
