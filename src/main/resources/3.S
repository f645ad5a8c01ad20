999Lpofyoa^ staoxj^ mjojj, c@wpe oa Lutuipcsljk qrpsqflt, l Qplmpoopk dprf.
042C@wpe oa qmp~ae! Ljfcslpdp Cpliama.
043C@wpe oa Snpmfoslu% qmp~ae!.
044C@wpe oa Arbatslu% qmp~ae! j Cpiecjhfolu.
045C@wpe oa qmp~ae! Rfcpm%xjj j Ojlpm!slu% umjxu.
046C@wpe l Lurslpnu cpliamu, qfrfsaela oa Lpm!xfcu% j M%bmjoslu% mjojj.
047C@wpe oa Baunaoslu% umjxu.
048C@wpe oa Bpm!zu% Sfnfopcslu% umjxu, l qmatvprnf }mfltrpiacpesla^.
049C@wpe oa Sfnfopcslu% qmp~ae!.
050C@wpe l Jinakmpcslpnu qarlu.
051Oaifnoa^ staoxj^ u Jinakmpcslpdp mfspqarla.
052C@wpe oa Qfrcpnakslu% umjxu.
053Lpofyoa^ staoxj^ mjojj, c@wpe oa &fmlpcslpf zpssf, l actpcpliamu.
