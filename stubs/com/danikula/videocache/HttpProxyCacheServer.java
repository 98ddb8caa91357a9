// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not on Maven
// Central): no local caching proxy runs, getProxyUrl hands the url back, so the player streams
// from the source. The file name generator is kept for the cache that is not there.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;

public class HttpProxyCacheServer {

    private final FileNameGenerator fileNameGenerator;

    private HttpProxyCacheServer(FileNameGenerator fileNameGenerator) {
        this.fileNameGenerator = fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(fileNameGenerator);
        }
    }
}
