package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Downloads: GET /files/{name} sends stubs/backend/files/{name}; for NAME.zip or NAME.apk with a
 * directory files/NAME/ instead, that directory packed as a zip (fixed entry times, so the same
 * content always gives the same bytes and MD5); a missing file is HTTP 404. The seed's pictures
 * (https://img.example/{folder}/{name}) are GET /{folder}/{name}, sent from files/img/{folder}/{name}.
 */
class FilesApi {

    void register(BackendServer server) {
        server.route("/files/*", call -> {
            String name = call.rest;
            String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
            return new Call.Raw(type, file(call, name));
        });
        for (String folder : new String[]{"skin", "game", "cdk", "app", "deep", "news"}) {
            server.route("/" + folder + "/*", call -> new Call.Raw("image/png", file(call, "img/" + folder + "/" + call.rest)));
        }
    }

    static String url(Call call, String name) {
        return call.baseUrl() + "/files/" + name;
    }

    static byte[] file(Call call, String name) throws IOException {
        Path files = call.server().dir().resolve("files");
        Path path = files.resolve(name).normalize();
        if (!path.startsWith(files) || name.isEmpty()) {
            throw new ApiError(ApiError.NOT_FOUND, "没有这个文件: " + name, 404);
        }
        if (Files.isRegularFile(path)) {
            return Files.readAllBytes(path);
        }
        int dot = name.lastIndexOf('.');
        Path folder = dot < 0 ? null : files.resolve(name.substring(0, dot)).normalize();
        if (folder == null || !folder.startsWith(files) || !Files.isDirectory(folder)) {
            throw new ApiError(ApiError.NOT_FOUND, "没有这个文件: " + name, 404);
        }
        List<Path> entries;
        try (Stream<Path> walk = Files.walk(folder)) {
            entries = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path p : entries) {
                ZipEntry entry = new ZipEntry(folder.relativize(p).toString().replace('\\', '/'));
                entry.setTime(0L);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(p));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    static String md5(byte[] bytes) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
        return String.format("%032x", new BigInteger(1, d));
    }
}
